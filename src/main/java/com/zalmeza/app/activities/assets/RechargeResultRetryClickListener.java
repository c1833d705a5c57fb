/*
 * Retry handler for a failed recharge request: it dismisses the shared ConfirmDialog, then asks
 * the owner's activity to run recharge again.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class RechargeResultRetryClickListener implements View.OnClickListener{
    final RechargeResultCallback owner;
    RechargeResultRetryClickListener(RechargeResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        owner.activity.recharge();
    }
}
