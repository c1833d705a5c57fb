/*
 * Settings row handler that dials the service phone number from string resources. It calls
 * CommonUtils.dialPhone with the activity's context.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.R;
import com.welvirio.lib.util.CommonUtils;

class ServicePhoneClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ServicePhoneClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.dialPhone(activity.context, activity.getString(R.string.service_phone));
    }
}
