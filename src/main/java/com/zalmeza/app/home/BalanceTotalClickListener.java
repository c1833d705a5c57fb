/*
 * Click handler on PersonFragment that opens BalanceDetailsTotalActivity.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.assets.BalanceDetailsTotalActivity;

class BalanceTotalClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. The activity is opened by class alone, with no extras.
     */
    final PersonFragment owner;

    BalanceTotalClickListener(PersonFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the total balance details screen through the owning PersonFragment.
        owner.openActivity(BalanceDetailsTotalActivity.class);
    }
}
