/*
 * Retries the verification-code request from the error dialog.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 处理获取验证码重试点击事件
 */
class GetVertifyRetryClickListener implements View.OnClickListener {

    final GetVertifyResponseCallback owner;

    GetVertifyRetryClickListener(GetVertifyResponseCallback owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // The dialog is closed first, then the request is sent again through the owner's activity.
        ConfirmDialog.getInstance().dismiss();
        owner.activity.requestVertify();
    }
}
