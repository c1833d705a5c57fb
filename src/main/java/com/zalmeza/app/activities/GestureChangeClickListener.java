/*
 * Starts a gesture change from settings. When MyApplication reports isGestureUnlocked, it opens
 * the unlock screen with a change title and registers GestureChangeUnlockCallback. Otherwise it
 * shows a prompt whose confirm action is GestureChangeOpenListener.
 */
package com.zalmeza.app.activities;

import android.content.Intent;
import android.view.View;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.user.UnlockGesturePasswordActivity;
import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class GestureChangeClickListener implements View.OnClickListener {
    final SettingActivity activity;

    GestureChangeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MyApplication.getInstance().isGestureUnlocked()) {
            Intent intent = new Intent();
            intent.setClass(activity.context, UnlockGesturePasswordActivity.class);
            intent.putExtra("title", activity.getString(R.string.gesture_change));
            intent.putExtra("canBack", false);
            activity.startActivity(intent);
            // The callback is stored on the application singleton rather than in the intent. After
            // a successful unlock it opens the create-gesture screen.
            MyApplication.getInstance().setLoginCallback(new GestureChangeUnlockCallback(this));
        } else {
            ConfirmDialog.getInstance().showDialog(activity.context, activity.getString(R.string.gesture_change_open),
                    new GestureChangeOpenListener(this));
        }
    }
}
