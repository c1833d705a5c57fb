/*
 * Opens BalanceDetailsActivity through the owning PersonFragment when the balance-details text is
 * tapped, without checking login or bank card state.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.assets.BalanceDetailsActivity;

class BalanceDetailsClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    BalanceDetailsClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {
        personFragment.openActivity(BalanceDetailsActivity.class);
    }
}
