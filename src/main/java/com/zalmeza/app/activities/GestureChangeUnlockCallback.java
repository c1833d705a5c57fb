/*
 * Lock-screen guard registered during a gesture change. A successful unlock opens the
 * create-gesture screen. Each interception finishes the given activity and returns true, and
 * isLocked always returns false.
 */
package com.zalmeza.app.activities;

import android.app.Activity;

import com.zalmeza.app.activities.user.CreateGesturePasswordActivity;
import com.zalmeza.app.activities.user.LockScreenGuard;

class GestureChangeUnlockCallback implements LockScreenGuard {
    final GestureChangeClickListener parent;

    GestureChangeUnlockCallback(GestureChangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onUnlockSuccess() {
        parent.activity.openActivity(CreateGesturePasswordActivity.class);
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
