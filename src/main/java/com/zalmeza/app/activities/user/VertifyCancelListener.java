/*
 * Cancels pending requests tagged "tagVertify" when the progress dialog of the code check is
 * cancelled.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * 处理输入验证码请求取消事件
 */
class VertifyCancelListener implements DialogInterface.OnCancelListener {

    final RegisterActivity activity;

    VertifyCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // VertifyResponseCallback dismisses its progress dialog by this same tag.
        MyApplication.cancelRequests("tagVertify");
    }
}
