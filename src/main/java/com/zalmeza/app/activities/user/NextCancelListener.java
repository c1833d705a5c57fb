/*
 * Cancels pending requests tagged "tagNext" when the progress dialog of the next-step request is
 * cancelled.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * 处理下一步请求取消事件
 */
class NextCancelListener implements DialogInterface.OnCancelListener {

    final RegisterActivity activity;

    NextCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // NextResponseCallback dismisses its progress dialog by this same tag.
        MyApplication.cancelRequests("tagNext");
    }
}
