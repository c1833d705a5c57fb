/*
 * Starts the recharge flow by passing the tag "Recharge" and a RechargeCallback to
 * BankCardChecker; RechargeActivity is opened only from RechargeCallback.onBound.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.utils.BankCardChecker;

class RechargeClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    RechargeClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {
        BankCardChecker.checkBankCard(personFragment.getContext(),"Recharge",new RechargeCallback(this));

    }
}
