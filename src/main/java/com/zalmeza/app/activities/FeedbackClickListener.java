/*
 * Settings row handler that opens FeedbackActivity with no extras, using the owning
 * SettingActivity's openActivity helper.
 */
package com.zalmeza.app.activities;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(FeedbackActivity.class);
    }
}
