/*
 * Reaches the screen through the owner's activity field. Dismissing the shared dialog before
 * submitCash keeps a dialog opened by the new submission from being closed.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * Retry button: dismisses the confirm dialog, then submits the cash request again through the
 * owner's host.
 */
class CashRetryClickListener implements View.OnClickListener{
    final CashResponseHandler owner;
    CashRetryClickListener(CashResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        owner.activity.submitCash();
    }
}
