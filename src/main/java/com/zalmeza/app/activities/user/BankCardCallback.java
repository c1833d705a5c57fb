/*
 * Handles the bank card list reply for MyBankCardActivity. Both outcomes dismiss the progress
 * dialog tagged "MyBankCardActivity". A failed request offers a retry that calls loadCards, and a
 * zero answer code replaces the activity's cards and refreshes the list. Any other code shows the
 * server's message text.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.BankCard;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class BankCardCallback implements SoapCallback {
    final MyBankCardActivity activity;

    BankCardCallback(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("MyBankCardActivity");
        ConfirmDialog.getInstance().showDialog(this.activity.context, message + this.activity.getString(R.string.please_retry), new BankCardRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("MyBankCardActivity");
        if (ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(response))) {
            // cards is replaced rather than appended to. BankCardItemClickListener later indexes
            // this same list by click position, so the adapter is given this exact list.
            this.activity.cards = BankCard.parseList(response);
            if (this.activity.cards.size() == 0) {
                this.activity.emptyText.setVisibility(View.VISIBLE);
            } else {
                this.activity.emptyText.setVisibility(View.GONE);
            }
            this.activity.cardAdapter.setItems(this.activity.cards);
            return;
        }
        // Reached only when the message code is not zero. The card list and the empty label keep
        // their previous state.
        MessageDialog.getInstance().showMessage(this.activity.context, ResponseParser.getAnswerMsgText(response));
    }
}
