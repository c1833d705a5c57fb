/*
 * Confirm handler held by AddBankCardResultCallback. It reaches the AddBankCardActivity through
 * the callback's activity field, and dismissing before goNext keeps a dialog that goNext opens
 * from being closed.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 弹框确认点击事件
 *
 */
class AddBankCardRetryListener implements View.OnClickListener {
    final AddBankCardResultCallback parent;

    AddBankCardRetryListener(AddBankCardResultCallback parent) {
        this.parent = parent;
    }

    /**
     * Dismisses the shared confirm dialog first, then continues with goNext.
     */
    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        this.parent.activity.goNext();
    }
}
