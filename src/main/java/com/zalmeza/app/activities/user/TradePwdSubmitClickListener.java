/*
 * On click, goes straight to bindBankCard, using the text in pwdInput as the password.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 处理交易密码提交点击事件
 */
class TradePwdSubmitClickListener implements View.OnClickListener {

    final VertifyTradePwdActivity activity;

    TradePwdSubmitClickListener(VertifyTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        //绑定银行卡
        activity.bindBankCard(activity.pwdInput.getText().toString());
    }
}
