/*
 * Receives the purchase-record list that NearBuyActivity requests. With a success code, it parses
 * the records into the activity's nearItems and hands them to the adapter. It then shows the list,
 * or shows infoText instead when there are no records. With an error code, it shows the server's
 * message. Both outcomes, like network errors, first dismiss the progress dialog tagged
 * NearBuyActivity.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.PurchaseRecord;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class NearBuyCallback implements VolleyCallback {
    final NearBuyActivity activity;

    NearBuyCallback(NearBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        CircleProgressDialog.getInstance().dismissByTag("NearBuyActivity");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(result))) {
            // nearItems is replaced rather than appended to, so each response stands alone.
            activity.nearItems = PurchaseRecord.parseList(result);
            activity.adapter.setItems(activity.nearItems);
            // The adapter gets the list even when it is empty, so it holds the latest result
            // before the list is hidden. An empty result swaps the list for the infoText view.
            if (activity.nearItems.size() == 0) {
                activity.listView.setVisibility(View.GONE);
                activity.infoText.setVisibility(View.VISIBLE);
                return;
            }
            activity.listView.setVisibility(View.VISIBLE);
            activity.infoText.setVisibility(View.GONE);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(result));
        }
    }

    @Override
    public void onError(String s) {
        CircleProgressDialog.getInstance().dismissByTag("NearBuyActivity");
        // A network error appends the retry prompt to the message, and confirming runs
        // loadPurchaseRecords again.
        ConfirmDialog.getInstance().showDialog(activity.context, s + activity.getString(R.string.please_retry), new NearBuyRetryListener(this));
    }
}
