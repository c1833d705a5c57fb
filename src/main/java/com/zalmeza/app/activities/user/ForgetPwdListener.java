/*
 * Opens ForgetPwdActivity from the login screen. Nothing from the login form is passed along.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 用户登录 忘记密码 点击事件
 *
 */
class ForgetPwdListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgetPwdListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        this.activity.openActivity(ForgetPwdActivity.class);
    }
}
