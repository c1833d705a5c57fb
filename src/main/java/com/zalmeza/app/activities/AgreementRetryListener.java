/*
 * Retry action for a failed agreement request. It closes the confirm dialog, then calls
 * requestAgreement on the callback's ProductBuyActivity.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class AgreementRetryListener implements View.OnClickListener {
    final AgreementCallback callback;

    AgreementRetryListener(AgreementCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        callback.activity.requestAgreement();
    }
}
