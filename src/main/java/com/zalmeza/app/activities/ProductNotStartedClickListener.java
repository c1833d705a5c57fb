/*
 * Click handler for a product that cannot be bought yet: it shows a fixed message in the shared
 * message dialog and starts no navigation.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.MessageDialog;

class ProductNotStartedClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    ProductNotStartedClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MessageDialog.getInstance().showMessage(activity.context, "产品还没有开始购买，请稍后再试");
    }
}
