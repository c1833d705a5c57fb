/*
 * Opens the SOFTWARE_URL from the start screen's update reply using the activity's context. Unlike
 * StartUpdateClickListener, it dismisses no dialog and does not call checkLogin.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.util.CommonUtils;

import org.json.JSONObject;

class StartSoftwareUrlClickListener implements View.OnClickListener {
    final StartActivity activity;
    private final JSONObject json;

    StartSoftwareUrlClickListener(StartActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.openUrl(json.optString("SOFTWARE_URL"), activity.context);
    }
}
