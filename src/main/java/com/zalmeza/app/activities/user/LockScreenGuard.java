/*
 * Hook for a screen-lock check: it decides whether to intercept an activity, is told of an unlock,
 * and reports lock state.
 */
package com.zalmeza.app.activities.user;

import android.app.Activity;

public interface LockScreenGuard {
    boolean shouldIntercept(Activity activity);

    void onUnlockSuccess();

    boolean isLocked();
}
