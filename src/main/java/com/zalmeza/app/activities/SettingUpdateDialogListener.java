/*
 * Confirm action for the update dialog in settings. It dismisses the shared dialog first, then
 * opens the SOFTWARE_URL from the update reply. Unlike SettingSoftwareUrlClickListener, it also
 * closes the dialog.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.ConfirmDialog;

import org.json.JSONObject;

class SettingUpdateDialogListener implements View.OnClickListener {
    final SettingActivity activity;
    private final JSONObject json;

    SettingUpdateDialogListener(SettingActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        CommonUtils.openUrl(json.optString("SOFTWARE_URL"), activity.context);
    }
}
