/*
 * Starts the cash flow from the person screen by passing the tag "Cash" and a CashCallback to
 * BankCardChecker; CashActivity is opened only from CashCallback.onBound, never here.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.utils.BankCardChecker;

class CashClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    CashClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {
        BankCardChecker.checkBankCard(personFragment.getContext(),"Cash",new CashCallback(this));
    }
}
