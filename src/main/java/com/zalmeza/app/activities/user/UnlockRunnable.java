package com.zalmeza.app.activities.user;

/**
 * 重置手势图案
 */
class UnlockRunnable implements Runnable {

    final UnlockGesturePasswordActivity activity;

    UnlockRunnable(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This changes a view, so it has to run on the UI thread.
        activity.lockView.clearPattern();
    }
}
