/*
 * Passes a click on the forgot-gesture link to forgetGesture, the same method called after too
 * many failed patterns.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 处理解锁忘记点击事件
 */
class UnlockForgetClickListener implements View.OnClickListener {

    final UnlockGesturePasswordActivity activity;

    UnlockForgetClickListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.forgetGesture();
    }
}
