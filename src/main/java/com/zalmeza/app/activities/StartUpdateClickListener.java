package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

import org.json.JSONObject;

class StartUpdateClickListener implements View.OnClickListener {
    final StartActivity activity;
    private final JSONObject json;

    StartUpdateClickListener(StartActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        // updateAction is set before checkLogin, so the link action is in place when the login check
        // runs.
        activity.updateAction = new SoftwareLinkAction(this, json);
        activity.checkLogin();
    }
}
