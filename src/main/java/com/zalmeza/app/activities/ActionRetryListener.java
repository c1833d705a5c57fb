package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class ActionRetryListener implements View.OnClickListener {
    final ActionLoadCallback callback;

    ActionRetryListener(ActionLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the shared dialog, then calls loadActions on the activity.
        ConfirmDialog.getInstance().dismiss();
        callback.activity.loadActions();
    }
}
