/*
 * Confirm action for the set-up prompt from GestureChangeClickListener: it dismisses the shared
 * dialog, clears any stored gesture password and opens the create-gesture screen.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.activities.user.CreateGesturePasswordActivity;
import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class GestureChangeOpenListener implements View.OnClickListener {
    final GestureChangeClickListener parent;

    GestureChangeOpenListener(GestureChangeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        // Cleared before the create screen opens, so the new gesture starts with no stored
        // pattern.
        MyApplication.getInstance().getGestureLock().clearPassword();
        parent.activity.openActivity(CreateGesturePasswordActivity.class);
    }
}
