/*
 * Sends the request for a verification code through RegisterActivity.requestVertify when the
 * button is clicked.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 处理获取验证码按钮点击事件
 */
class GetVertifyClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    GetVertifyClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestVertify();
    }
}
