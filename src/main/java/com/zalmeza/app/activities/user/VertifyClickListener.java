/*
 * Starts the check of the entered verification code through RegisterActivity.checkVertify when
 * clicked.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 处理验证码输入框按钮点击事件
 */
class VertifyClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    VertifyClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkVertify();
    }
}
