/*
 * Handles the reply to a bank-card lookup request: both callbacks first close the progress dialog
 * named by the tag. On success it then reports a bound card to the listener, asks the user to bind
 * one, or shows the server's message text. On a transport error it offers a retry that reruns
 * BankCardChecker.checkBankCard with the same tag and listener.
 */
package com.zalmeza.app.utils;

import android.content.Context;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.BankCard;
import com.zalmeza.app.net.SoapCallback;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import java.util.List;

class BankCardCallback implements SoapCallback {
    private final String progressTag;
    private final BindSuccessListener listener;
    private final Context context;

    BankCardCallback(String progressTag, BindSuccessListener listener, Context context) {
        this.progressTag = progressTag;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onSuccess(String result) {
        CircleProgressDialog.getInstance().dismissByTag(progressTag);

        // A MSG_CODE of "0" means the lookup itself succeeded; a reply that cannot be parsed gives
        // a null code and takes the message branch.
        if (ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(result))) { //查询银行卡操作成功
            List<BankCard> list = BankCard.parseList(result);
            if (list.size() > 0) {
                listener.onBound();
            } else {
                ConfirmDialog.getInstance().showDialog(context, context.getString(R.string.dont_bind_bank_card), new BindCardDialogClickListener(this, context));
            }
        } else {
            MessageDialog.getInstance().showMessage(context, ResponseParser.getAnswerMsgText(result));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag(progressTag);
        ConfirmDialog.getInstance().showDialog(context, message + context.getString(R.string.please_retry), new RetryClickListener(this, context, progressTag, listener));
    }
}
