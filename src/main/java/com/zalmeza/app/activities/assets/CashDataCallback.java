/*
 * Receives the SOAP response that lists bank cards for CashActivity. After dismissing the
 * "CashActivity" progress dialog, it reads the answer message code, where a zero code counts as
 * success. On success the parsed cards replace the activity's bankCards, are handed to its
 * adapter, and the list view is resized to fit its content. Otherwise the answer text is shown. A
 * network error opens a retry dialog that reloads the cards.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.BankCard;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ViewUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class CashDataCallback implements SoapCallback {
    final CashActivity activity;
    CashDataCallback(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String r) {
        CircleProgressDialog.getInstance().dismissByTag("CashActivity");
        String code = ResponseParser.getAnswerMsgCode(r);
        if (ResponseParser.isZeroCode(code)) {

            activity.bankCards = BankCard.parseList(r);
            activity.bankAdapter.setItems(activity.bankCards);
            ViewUtils.setListViewHeightToContent(activity.bankListView);

        } else {

            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getAnswerMsgText(r));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("CashActivity");
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new CashDataRetryClickListener(this));
    }
}
