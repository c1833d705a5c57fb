/*
 * Forwards a click on the login button to LoginActivity.login. This listener reads no fields
 * itself.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 用户登录 点击事件
 *
 */
class LoginButtonListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.login();
    }
}
