/*
 * Reacts to the gesture toggle in settings. Switching it on clears the stored gesture and opens
 * the create-gesture screen. Switching it off opens the unlock screen with a close title and
 * registers GestureUnlockCallback, which disables the gesture lock only after a successful unlock.
 */
package com.zalmeza.app.activities;

import android.content.Intent;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.user.CreateGesturePasswordActivity;
import com.zalmeza.app.activities.user.UnlockGesturePasswordActivity;
import com.zalmeza.app.base.MyApplication;
import com.zcw.togglebutton.ToggleButton;

class GestureToggleListener implements ToggleButton.OnToggleChanged {
    final SettingActivity activity;

    GestureToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean open) {
        if (open) {
            // Cleared first so the create screen starts without the previous pattern.
            MyApplication.getInstance().getGestureLock().clearPassword();
            activity.openActivity(CreateGesturePasswordActivity.class);
        } else {
            Intent intent = new Intent();
            intent.setClass(activity.context, UnlockGesturePasswordActivity.class);
            intent.putExtra("title", activity.getString(R.string.gesture_close));
            intent.putExtra("canBack", false);
            activity.startActivity(intent);
            MyApplication.getInstance().setLoginCallback(new GestureUnlockCallback(this));
        }
    }
}
