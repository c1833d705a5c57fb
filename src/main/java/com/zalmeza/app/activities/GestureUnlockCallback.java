/*
 * Guard registered when the gesture toggle is switched off. Only a successful unlock calls
 * setGestureEnabled(false). shouldIntercept finishes the given activity and returns true, and
 * isLocked returns false.
 */
package com.zalmeza.app.activities;

import android.app.Activity;

import com.zalmeza.app.activities.user.LockScreenGuard;
import com.zalmeza.app.base.MyApplication;

class GestureUnlockCallback implements LockScreenGuard {
    final GestureToggleListener parent;

    GestureUnlockCallback(GestureToggleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onUnlockSuccess() {
        MyApplication.getInstance().setGestureEnabled(false);
    }

    @Override
    public boolean shouldIntercept(Activity activity) {
        activity.finish();
        return true;
    }

    @Override
    public boolean isLocked() {
        return false;
    }
}
