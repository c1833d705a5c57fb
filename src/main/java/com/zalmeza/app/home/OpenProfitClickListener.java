/*
 * Opens BalanceDetailsProfitActivity through the owning PersonFragment when the profit block on
 * the person screen is tapped.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.assets.BalanceDetailsProfitActivity;

class OpenProfitClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    OpenProfitClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {
        personFragment.openActivity(BalanceDetailsProfitActivity.class);
    }
}
