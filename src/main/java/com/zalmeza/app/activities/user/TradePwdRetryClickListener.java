/*
 * Retries the trade-password submit from the error dialog by closing it and calling submitVertify.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 交易密码重试点击事件
 */
class TradePwdRetryClickListener implements View.OnClickListener {

    final TradePwdResponseCallback owner;

    TradePwdRetryClickListener(TradePwdResponseCallback owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();

        // Repeats the whole submit, so a successful retry still leads on to the bind step.
        owner.activity.submitVertify();
    }
}
