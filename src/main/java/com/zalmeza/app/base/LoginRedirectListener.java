package com.zalmeza.app.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalmeza.app.activities.user.LoginActivity;
import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * Dialog action from checkLogin when the logged-in flag is false, or when it is set but the stored
 * login info does not parse. It closes the shared dialog, then opens LoginActivity from the given
 * context.
 */
class LoginRedirectListener implements View.OnClickListener {
    final MyApplication application;
    private final Context context;

    LoginRedirectListener(MyApplication application, Context context) {

        this.application = application;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
