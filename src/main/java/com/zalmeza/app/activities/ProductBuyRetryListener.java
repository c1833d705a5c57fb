/*
 * Retry action for a failed purchase request. It closes the confirm dialog and calls
 * validateAmount on the callback's ProductBuyActivity. The retry therefore passes through
 * validateAmount rather than resending directly.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class ProductBuyRetryListener implements View.OnClickListener {
    final ProductBuyCallback callback;

    ProductBuyRetryListener(ProductBuyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        callback.activity.validateAmount();
    }
}
