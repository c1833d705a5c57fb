/*
 * Retry button for the error dialog that BankCardCallback shows. It closes the shared confirm
 * dialog and runs BankCardChecker.checkBankCard again with the original context, progress tag and
 * listener, so a retry shows a new progress dialog and repeats the no-account check before
 * sending.
 */
package com.zalmeza.app.utils;

import android.content.Context;
import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class RetryClickListener implements View.OnClickListener {
    final BankCardCallback parent;
    private final Context context;
    private final String progressTag;
    private final BindSuccessListener listener;

    RetryClickListener(BankCardCallback parent, Context context, String progressTag, BindSuccessListener listener) {
        this.parent = parent;
        this.context = context;
        this.progressTag = progressTag;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        BankCardChecker.checkBankCard(context, progressTag, listener);
    }
}
