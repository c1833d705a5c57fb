/*
 * Receives the SOAP response that lists bank cards for RechargeActivity. The "RechargeActivity"
 * progress dialog is dismissed first, then the answer message code is checked, where zero means
 * success. On success the parsed cards become the activity's bankCards, are set on its adapter,
 * and the list height is stretched to its content. Any other code shows the answer text, and a
 * network error offers a retry that loads the cards again.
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

class RechargeDataCallback implements SoapCallback {
    final RechargeActivity activity;
    RechargeDataCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String r) {
        CircleProgressDialog.getInstance().dismissByTag("RechargeActivity");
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
        CircleProgressDialog.getInstance().dismissByTag("RechargeActivity");
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new RechargeDataRetryClickListener(this));
    }
}
