/*
 * Guard used on the start screen. A successful unlock marks the user as logged in and opens
 * MainActivity. shouldIntercept never intercepts, and isLocked finishes all activities before
 * returning true.
 */
package com.zalmeza.app.activities;

import android.app.Activity;

import com.zalmeza.app.activities.user.LockScreenGuard;
import com.zalmeza.app.base.MyApplication;

class StartNavigationCallback implements LockScreenGuard {
    final StartActivity activity;

    StartNavigationCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnlockSuccess() {
        MyApplication.getInstance().setLoggedIn(true);
        activity.openActivity(MainActivity.class);
    }

    @Override
    public boolean shouldIntercept(Activity activity) {
        return false;
    }

    @Override
    public boolean isLocked() {
        MyApplication.getInstance().finishAllActivities();
        return true;
    }
}
