package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.base.MyApplication;

class StartRetryErrorDismissListener implements View.OnClickListener {
    final StartRetryCallback parent;

    StartRetryErrorDismissListener(StartRetryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Declining the retry closes every open activity.
        MyApplication.getInstance().finishAllActivities();
    }
}
