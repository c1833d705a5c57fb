/*
 * Cancels pending requests tagged "tagRegister" when the registration progress dialog is
 * cancelled.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * 处理注册请求取消事件
 */
class RegisterCancelListener implements DialogInterface.OnCancelListener {

    final RegisterActivity activity;

    RegisterCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // RegisterResponseCallback dismisses its progress dialog by this same tag.
        MyApplication.cancelRequests("tagRegister");
    }
}
