/*
 * Retry handler bound directly to a RechargeActivity: it dismisses the shared ConfirmDialog and
 * then calls verifyCode on that activity again.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class RechargeCodeRetryClickListener implements View.OnClickListener {
    final RechargeActivity activity;
    RechargeCodeRetryClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        activity.verifyCode();
    }
}
