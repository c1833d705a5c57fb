/*
 * Receives the trade record query result for TradeRecordActivity. The progress dialog tagged
 * "TradeRecordActivity" is dismissed in both paths. A success code passes the raw response to
 * showRecords, and a failure code shows the server's error message. A network error opens a retry
 * dialog whose confirm button is handled by a RefreshClickListener built with this callback.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class TradeRecordCallback implements VolleyCallback {
    final TradeRecordActivity activity;
    TradeRecordCallback(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String r) {
        CircleProgressDialog.getInstance().dismissByTag("TradeRecordActivity");
        String code = ResponseParser.getFirstCode(r);
        if (ResponseParser.isSuccessCode(code)) {
            activity.showRecords(r);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(r));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("TradeRecordActivity");
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new RefreshClickListener(this));
    }
}
