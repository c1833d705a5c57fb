/*
 * Opens MyBankCardActivity through the owning PersonFragment when the bank card row is tapped,
 * with no login or card check here.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.user.MyBankCardActivity;

class BankCardClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    BankCardClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {
        personFragment.openActivity(MyBankCardActivity.class);
    }
}
