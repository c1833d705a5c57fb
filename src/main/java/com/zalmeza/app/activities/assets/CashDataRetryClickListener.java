/*
 * Retry handler for the bank-card load on the cash screen; it closes the shared ConfirmDialog
 * before calling loadBankCards again on the owner's activity.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class CashDataRetryClickListener implements View.OnClickListener {
    final CashDataCallback owner;
    CashDataRetryClickListener(CashDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 提现银行卡数据
        ConfirmDialog.getInstance().dismiss();
        owner.activity.loadBankCards();
    }
}
