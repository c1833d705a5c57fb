/*
 * Confirm-button handler for the bind prompt shown when the user has no trade account: it closes
 * the shared confirm dialog and opens AddBankCardActivity from the stored context.
 */
package com.zalmeza.app.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalmeza.app.activities.user.AddBankCardActivity;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class BindCardClickListener implements View.OnClickListener {
    private final Context context;

    BindCardClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        context.startActivity(new Intent(context, AddBankCardActivity.class));//绑卡
    }
}
