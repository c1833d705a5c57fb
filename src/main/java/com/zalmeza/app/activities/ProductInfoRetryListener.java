/*
 * Retry action for the product info error dialog: it dismisses the shared dialog and runs
 * onRefresh again on the product page.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class ProductInfoRetryListener implements View.OnClickListener {
    final ProductInfoLoadCallback parent;

    ProductInfoRetryListener(ProductInfoLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        parent.activity.onRefresh();
    }
}
