/*
 * Retries a failed bind-card request from the error dialog: it resends the stored password, then
 * closes the dialog.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 处理绑定卡重试点击事件
 */
class BindCardRetryClickListener implements View.OnClickListener {

    final BindCardResponseCallback owner;
    private final String password;

    BindCardRetryClickListener(BindCardResponseCallback owner, String password) {
        this.owner = owner;
        this.password = password;
    }

    @Override
    public void onClick(View v) {

        // Goes through owner.activity because the callback holds the activity reference.
        owner.activity.bindBankCard(password);
        ConfirmDialog.getInstance().dismiss();
    }
}
