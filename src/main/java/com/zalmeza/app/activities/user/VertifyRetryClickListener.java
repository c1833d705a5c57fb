/*
 * Retries the verification-code check from the error dialog, closing the dialog first.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 处理验证码输入重试点击事件
 */
class VertifyRetryClickListener implements View.OnClickListener {

    final VertifyResponseCallback owner;

    VertifyRetryClickListener(VertifyResponseCallback owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();

        // Repeats the check, not the registration, so a success then leads on to submitRegister
        // again.
        owner.activity.checkVertify();
    }
}
