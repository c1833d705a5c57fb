/*
 * Cancels pending requests tagged "VertifyTradePwdActivitySubmit" when the progress dialog of the
 * trade-password submit is cancelled.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * 处理交易密码输入取消事件
 */
class TradePwdCancelListener implements DialogInterface.OnCancelListener {

    final VertifyTradePwdActivity activity;

    TradePwdCancelListener(VertifyTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // TradePwdResponseCallback dismisses by this same tag. The bind request uses a different
        // tag.
        MyApplication.cancelRequests("VertifyTradePwdActivitySubmit");
    }
}
