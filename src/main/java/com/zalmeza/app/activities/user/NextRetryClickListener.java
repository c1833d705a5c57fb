/*
 * Retries the next-step request from the error dialog, closing the dialog first.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 处理注册下一步重试点击事件
 */
class NextRetryClickListener implements View.OnClickListener {

    final NextResponseCallback owner;

    NextRetryClickListener(NextResponseCallback owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();

        // Calls submitNext directly, so a retry does not repeat the manager query even when an
        // invite code was entered.
        owner.activity.submitNext();
    }
}
