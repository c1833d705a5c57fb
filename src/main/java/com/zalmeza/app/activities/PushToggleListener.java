package com.zalmeza.app.activities;

import com.zcw.togglebutton.e;

class PushToggleListener implements e {
    final SettingActivity activity;

    PushToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean open) {
        // Stores the new state under "push" straight away, with no server call.
        activity.prefs.getPrefs("SettingActivity").edit().putBoolean("push", open).commit();
    }
}
