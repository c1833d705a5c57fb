/*
 * Runnable that wipes the pattern currently drawn on UnlockGesturePasswordActivity's lock view.
 */
package com.zalmeza.app.activities.user;

/**
 * 重置手势图案
 */
class UnlockClearPatternRunnable implements Runnable {

    /**
     * lockView is read when the runnable runs, not when it is constructed.
     */
    final UnlockGesturePasswordActivity activity;

    UnlockClearPatternRunnable(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This changes a view, so it has to run on the UI thread.
        activity.lockView.clearPattern();
    }
}
