/*
 * Retries the order detail request after a failure. It closes the confirm dialog opened by
 * OrderDetailsCallback, then calls requestDetail on the same activity.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class OrderDetailsRetryListener implements View.OnClickListener {
    final OrderDetailsCallback parent;

    OrderDetailsRetryListener(OrderDetailsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        this.parent.activity.requestDetail();
    }
}
