/*
 * Retries the order list request after OrderCallback reports a failure.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.zalmeza.app.R;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class OrderRetryListener implements View.OnClickListener {
    final OrderCallback parent;

    OrderRetryListener(OrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        // Unlike the other retry listeners here, this one shows the progress dialog again under
        // the "OrderActivity" tag before loading. OrderCallback dismisses that same tag when the
        // reply arrives.
        CircleProgressDialog.getInstance().show(this.parent.activity.context, "OrderActivity", this.parent.activity.getString(R.string.please_waiting), true);
        this.parent.activity.loadOrders();
    }
}
