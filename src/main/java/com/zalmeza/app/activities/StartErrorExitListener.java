/*
 * OK-button handler that StartUpdateCallback installs on the message dialog after a non-zero
 * answer code. It turns that dialog into an exit.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.base.MyApplication;

class StartErrorExitListener implements View.OnClickListener {
    final StartUpdateCallback parent;

    StartErrorExitListener(StartUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Closes every open activity. Nothing else runs after a failed start-up reply.
        MyApplication.getInstance().finishAllActivities();
    }
}
