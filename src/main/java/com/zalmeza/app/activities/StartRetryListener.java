/*
 * Retry action for the start screen's error dialog: it dismisses the shared dialog and calls
 * showProgress again on the start screen.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class StartRetryListener implements View.OnClickListener {
    final StartUpdateCallback parent;

    StartRetryListener(StartUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        parent.activity.showProgress();
    }
}
