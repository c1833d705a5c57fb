/*
 * Performs the logout once the exit dialog is confirmed: it closes the dialog, clears the login
 * flag, user info, login info and gesture password in MyApplication, then redraws PersonFragment.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class ExitConfirmListener implements View.OnClickListener{
    final ExitClickListener exitClick;

    ExitConfirmListener(ExitClickListener exitClick){
        this.exitClick=exitClick;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        MyApplication.getInstance().setLoggedIn(false);
        MyApplication.getInstance().saveUserInfo(null);
        MyApplication.getInstance().saveLoginInfo(null);
        MyApplication.getInstance().getGestureLock().clearPassword();
        // The login flag is cleared first, so refresh() takes its logged-out branch.
        exitClick.personFragment.refresh();
    }
}
