package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class SecondProductInfoRetryListener implements View.OnClickListener {
    final SecondProductInfoLoadCallback parent;

    SecondProductInfoRetryListener(SecondProductInfoLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the shared dialog, then reloads through onRefresh, the same path as the first
        // request's retry.
        ConfirmDialog.getInstance().dismiss();
        parent.activity.onRefresh();
    }
}
