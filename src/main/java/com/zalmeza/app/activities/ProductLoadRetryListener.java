/*
 * Retry handler made by ProductLoadCallback.onError. It holds that callback and reaches the
 * ProductBuyActivity through the callback's activity field.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * The retry button for a failed product load.
 */
class ProductLoadRetryListener implements View.OnClickListener {
    final ProductLoadCallback callback;

    ProductLoadRetryListener(ProductLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the product is requested again.
        ConfirmDialog.getInstance().dismiss();
        callback.activity.requestProduct();
    }
}
