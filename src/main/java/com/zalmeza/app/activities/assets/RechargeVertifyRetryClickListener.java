/*
 * Retry handler for a failed code check on the recharge screen: it dismisses the shared
 * ConfirmDialog and runs verifyCode on the owner's activity again.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class RechargeVertifyRetryClickListener implements View.OnClickListener{
    final RechargeVertifyCallback owner;
    RechargeVertifyRetryClickListener(RechargeVertifyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        owner.activity.verifyCode();
    }
}
