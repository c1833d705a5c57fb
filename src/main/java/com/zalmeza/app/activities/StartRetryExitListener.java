/*
 * No-button handler that StartUpdateCallback.onError sets on the retry dialog. It replaces the
 * dialog's own no action with closing the app.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.base.MyApplication;

class StartRetryExitListener implements View.OnClickListener {
    final StartUpdateCallback parent;

    StartRetryExitListener(StartUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Declining the retry closes every open activity.
        MyApplication.getInstance().finishAllActivities();
    }
}
