/*
 * Cancels pending requests tagged "tagGetVertify" when the progress dialog of the
 * verification-code request is cancelled.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * 处理获取验证码请求取消事件
 */
class GetVertifyCancelListener implements DialogInterface.OnCancelListener {

    final RegisterActivity activity;

    GetVertifyCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // GetVertifyResponseCallback dismisses its progress dialog by this same tag.
        MyApplication.cancelRequests("tagGetVertify");
    }
}
