/*
 * Retry handler made by BalanceCallback.onError. It holds that callback and reaches the
 * ProductBuyActivity through the callback's activity field.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * The retry button for a failed BalanceCallback request.
 */
class BalanceRetryListener implements View.OnClickListener {
    final BalanceCallback callback;

    BalanceRetryListener(BalanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before requestBalance is called.
        ConfirmDialog.getInstance().dismiss();
        callback.activity.requestBalance();
    }
}
