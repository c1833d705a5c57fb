/*
 * Retries the registration request from the error dialog, closing the dialog first.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 处理注册重试点击事件
 */
class RegisterRetryClickListener implements View.OnClickListener {

    final RegisterResponseCallback owner;

    RegisterRetryClickListener(RegisterResponseCallback owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();

        // Resends only the final registration; the code check does not run again.
        owner.activity.submitRegister();
    }
}
