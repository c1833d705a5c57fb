/*
 * Retries the bank card request after a failure. It closes the confirm dialog, then calls
 * loadCards on the same MyBankCardActivity.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class BankCardRetryListener implements View.OnClickListener {
    final BankCardCallback parent;

    BankCardRetryListener(BankCardCallback parent) {
        this.parent = parent;
    }


    @Override

    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        this.parent.activity.loadCards();
    }
}
