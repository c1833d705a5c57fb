/*
 * Opens AddBankCardActivity from the bank card list screen when the add control is clicked. No
 * extras are passed.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 我的银行卡，添加银行卡事件监听
 *
 */
class AddBankCardListener implements View.OnClickListener {
    final MyBankCardActivity activity;

    AddBankCardListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openActivity(AddBankCardActivity.class);
    }
}
