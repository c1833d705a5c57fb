/*
 * Settings row handler that opens ChangePwdActivity with no extras; it holds SettingActivity only
 * to reach openActivity.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.activities.user.ChangePwdActivity;

class ChangePwdClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ChangePwdClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(ChangePwdActivity.class);
    }
}
