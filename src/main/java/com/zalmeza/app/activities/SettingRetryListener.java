package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class SettingRetryListener implements View.OnClickListener {
    final SettingUpdateCallback parent;

    SettingRetryListener(SettingUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the shared dialog, then hands over to the activity's requestUpdate.
        ConfirmDialog.getInstance().dismiss();
        parent.activity.requestUpdate();
    }
}
