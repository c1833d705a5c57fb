package com.zalmeza.app.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalmeza.app.activities.user.LoginActivity;
import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * Dialog action from checkLogin when the logged-in flag is false. It closes the shared dialog and
 * opens LoginActivity, just as LoginRedirectListener does.
 */
class LoginRedirectListenerAlt implements View.OnClickListener {
    final MyApplication application;
    private final Context context;

    LoginRedirectListenerAlt(MyApplication application, Context context) {
        this.application = application;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
