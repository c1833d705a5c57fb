/*
 * Task that calls showProgress on the start screen when it runs.
 */
package com.zalmeza.app.activities;

class StartDelayRunnable implements Runnable {
    final StartActivity activity;

    StartDelayRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showProgress();
    }
}
