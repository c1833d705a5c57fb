/*
 * Holds the CashGetVerifyCallback that created it and reaches the CashActivity through that
 * callback's activity field. Dismissing first keeps a dialog opened by the new request from being
 * closed.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * Dismisses the confirm dialog first, then asks for a new verification code.
 */
class CashGetVerifyRetryClickListener implements View.OnClickListener {
    final CashGetVerifyCallback owner;
    CashGetVerifyRetryClickListener(CashGetVerifyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        owner.activity.sendVertifyCode();
    }
}
