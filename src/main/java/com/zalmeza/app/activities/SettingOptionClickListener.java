package com.zalmeza.app.activities;

import android.view.View;

class SettingOptionClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingOptionClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only delegates to requestUpdate. The clicked view is ignored.
        activity.requestUpdate();
    }
}
