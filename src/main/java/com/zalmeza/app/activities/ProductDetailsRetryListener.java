/*
 * Retry handler for ProductDetailsLoadCallback's error dialog. It reaches the ProductInfoActivity
 * through its parent field instead of holding the activity itself.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class ProductDetailsRetryListener implements View.OnClickListener {
    final ProductDetailsLoadCallback parent;

    ProductDetailsRetryListener(ProductDetailsLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the shared dialog, then reloads through onRefresh, the same path as the first
        // request's retry.
        ConfirmDialog.getInstance().dismiss();
        parent.activity.onRefresh();
    }
}
