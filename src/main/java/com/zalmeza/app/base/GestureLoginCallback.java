/*
 * Guard that BaseActivity registers before opening the gesture unlock screen. It never intercepts.
 * isLocked sends the activity's task to the back and reports true, and a successful unlock sets
 * the application's logged-in flag.
 */
package com.zalmeza.app.base;

import android.app.Activity;

import com.zalmeza.app.activities.user.LockScreenGuard;

class GestureLoginCallback implements LockScreenGuard {
    final BaseActivity activity;

    GestureLoginCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldIntercept(Activity monitor) {
        return false;
    }

    @Override
    public boolean isLocked() {
        activity.moveTaskToBack(true);
        return true;
    }

    @Override
    public void onUnlockSuccess() {
        MyApplication.getInstance().setLoggedIn(true);
    }
}
