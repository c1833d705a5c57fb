/*
 * Retry handler for the bank-card load on the recharge screen: it closes the shared ConfirmDialog,
 * then calls loadBankCards on the owner's activity.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class RechargeDataRetryClickListener implements View.OnClickListener {
    final RechargeDataCallback owner;
    RechargeDataRetryClickListener(RechargeDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        owner.activity.loadBankCards();
    }
}
