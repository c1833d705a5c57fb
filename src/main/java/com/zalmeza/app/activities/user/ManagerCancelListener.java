/*
 * Cancels pending requests tagged "tagManager" when the progress dialog of the manager query is
 * cancelled.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * 处理信息管理者请求取消事件
 */
class ManagerCancelListener implements DialogInterface.OnCancelListener {

    final RegisterActivity activity;

    ManagerCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // ManagerResponseCallback dismisses its progress dialog by this same tag.
        MyApplication.cancelRequests("tagManager");
    }
}
