/*
 * Runs after BankCardChecker reports a bound card and opens RechargeActivity through the
 * PersonFragment held by the RechargeClickListener that created it.
 */
package com.zalmeza.app.home;

import com.zalmeza.app.activities.assets.RechargeActivity;
import com.zalmeza.app.utils.BindSuccessListener;

class RechargeCallback implements BindSuccessListener {
    final RechargeClickListener clickListener;

    RechargeCallback(RechargeClickListener clickListener){
        this.clickListener=clickListener;
    }

    @Override
    public void onBound() {
        clickListener.personFragment.openActivity(RechargeActivity.class);
    }
}
