/*
 * Retry action after a failed purchase-record request. It dismisses the confirm dialog and calls
 * loadPurchaseRecords on the callback's NearBuyActivity again.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class NearBuyRetryListener implements View.OnClickListener {
    final NearBuyCallback callback;

    NearBuyRetryListener(NearBuyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        callback.activity.loadPurchaseRecords();
    }
}
