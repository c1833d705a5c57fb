/*
 * Handles the response to the agreement request that ProductBuyActivity makes. With a success code
 * and a first record, it opens BrowserActivity with the record's bt as the title and nr as the
 * HTML body. With an error code, it shows the server's message. On a network error, it offers a
 * retry through AgreementRetryListener. Every path first dismisses the progress dialog tagged
 * ProductBuyActivityAgreement.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.MessageDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;

import org.json.JSONObject;

class AgreementCallback implements VolleyCallback {
    final ProductBuyActivity activity;

    AgreementCallback(ProductBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        CircleProgressDialog.getInstance().dismissByTag("ProductBuyActivityAgreement");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(s))) {
            JSONObject obj = ResponseParser.getFirstFhxx(s);
            // A success code whose first record is missing falls through here. It opens no page
            // and shows no message, so the user sees nothing happen.
            if (obj != null) {
                Bundle bundle = new Bundle();
                bundle.putString("title", obj.optString("bt"));
                // Spaces become &nbsp; so that runs of spaces survive HTML rendering. optString
                // gives "" for a missing key, so replaceAll never sees null.
                bundle.putString("body", obj.optString("nr").replaceAll(" ", "&nbsp;"));
                activity.openActivity(BrowserActivity.class, bundle);
                return;
            }
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(s));
        }
    }

    @Override
    public void onError(String s) {
        CircleProgressDialog.getInstance().dismissByTag("ProductBuyActivityAgreement");
        // The retry listener keeps this callback, so a retry reaches the same activity and calls
        // requestAgreement again.
        ConfirmDialog.getInstance().showDialog(activity.context, s + activity.getString(R.string.please_retry), new AgreementRetryListener(this));
    }
}
