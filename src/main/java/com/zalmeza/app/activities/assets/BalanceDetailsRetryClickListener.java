/*
 * Retry handler for the balance error dialog: it dismisses the shared ConfirmDialog and then asks
 * the owning listener's activity to request the balance again.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class BalanceDetailsRetryClickListener implements View.OnClickListener {
    final BalanceDetailsListener owner;
    BalanceDetailsRetryClickListener(BalanceDetailsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        owner.activity.requestBalance();
    }
}
