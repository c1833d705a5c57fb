/*
 * Confirm-button handler for the bind prompt that BankCardCallback shows when the lookup returns
 * no cards; it closes the shared confirm dialog and opens AddBankCardActivity, as
 * BindCardClickListener does, and keeps the creating callback in parent.
 */
package com.zalmeza.app.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalmeza.app.activities.user.AddBankCardActivity;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class BindCardDialogClickListener implements View.OnClickListener {
    final BankCardCallback parent;
    private final Context context;

    BindCardDialogClickListener(BankCardCallback parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        context.startActivity(new Intent(context, AddBankCardActivity.class));//绑卡
    }
}
