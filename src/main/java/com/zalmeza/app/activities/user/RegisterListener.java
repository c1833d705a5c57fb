/*
 * Opens RegisterActivity from the login screen when the register link is clicked. No extras are
 * passed.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 用户登录 注册 点击事件
 *
 */
class RegisterListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        this.activity.openActivity(RegisterActivity.class);
    }
}
