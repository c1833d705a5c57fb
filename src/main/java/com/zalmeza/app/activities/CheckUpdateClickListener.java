/*
 * Click listener bound to a SettingActivity, used to start that activity's update request from a
 * view click.
 */
package com.zalmeza.app.activities;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CheckUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only delegates to requestUpdate. The clicked view is ignored.
        activity.requestUpdate();
    }
}
