/*
 * Confirm action of the prompt that TradePwdClickListener shows when no trade account exists: it
 * closes the shared dialog and starts AddBankCardActivity from the settings screen's context.
 */
package com.zalmeza.app.activities;

import android.content.Intent;
import android.view.View;

import com.zalmeza.app.activities.user.AddBankCardActivity;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class AddBankCardClickListener implements View.OnClickListener {
    final TradePwdClickListener parent;

    AddBankCardClickListener(TradePwdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        parent.activity.context.startActivity(
                new Intent(parent.activity.context, AddBankCardActivity.class));
    }
}
