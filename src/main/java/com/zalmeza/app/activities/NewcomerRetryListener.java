/*
 * Retry action for the newcomer request's error dialog: it dismisses the shared dialog and calls
 * requestNewcomer on the same product page.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class NewcomerRetryListener implements View.OnClickListener {
    final NewcomerLoadCallback parent;

    NewcomerRetryListener(NewcomerLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        parent.activity.requestNewcomer();
    }
}
