/*
 * Runs after BankCardChecker reports a bound card and opens CashActivity through the
 * PersonFragment held by the CashClickListener that created it.
 */
package com.zalmeza.app.home;

import com.zalmeza.app.activities.assets.CashActivity;
import com.zalmeza.app.utils.BindSuccessListener;

class CashCallback implements BindSuccessListener {
    final CashClickListener cashClick;

    CashCallback(CashClickListener cashClick){
        this.cashClick=cashClick;
    }

    @Override
    public void onBound() {
        cashClick.personFragment.openActivity(CashActivity.class);
    }
}
