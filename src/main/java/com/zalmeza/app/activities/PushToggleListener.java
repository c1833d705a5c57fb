/*
 * Stores the push toggle state as the boolean "push" in the "SettingActivity" preferences, written
 * synchronously with commit.
 */
package com.zalmeza.app.activities;

import com.zcw.togglebutton.ToggleButton;

class PushToggleListener implements ToggleButton.OnToggleChanged {
    final SettingActivity activity;

    PushToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean open) {
        activity.prefs.getPrefs("SettingActivity").edit().putBoolean("push", open).commit();
    }
}
