/*
 * Volley callback for the product page's second request. Both paths clear slot 1 of loadFlags and
 * refreshFlags, then call finishRefresh and updateLoading, so the refresh and loading indicators
 * treat this request as done before its result is handled.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * Handles the second product page request. It owns slot 1 of loadFlags and refreshFlags.
 */
class ProductDetailsLoadCallback implements VolleyCallback {
    final ProductInfoActivity activity;

    ProductDetailsLoadCallback(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // Reset before the body is checked, so a failed body still clears slot 1.
        activity.loadFlags[1] = false;
        activity.refreshFlags[1] = false;
        activity.finishRefresh();
        activity.updateLoading();
        // Checks the JSON reply's first code (getFirstCode/isSuccessCode), not the SOAP answer's
        // message code the first request checks.
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(json))) {
            // Only a success code reaches onDetailsLoaded, which receives the full reply text.
            ProductInfoActivity.onDetailsLoaded(activity, json);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(json));
        }
    }

    @Override
    public void onError(String message) {
        activity.loadFlags[1] = false;
        activity.refreshFlags[1] = false;
        activity.finishRefresh();
        activity.updateLoading();
        // The error text is followed by the retry prompt. ProductDetailsRetryListener handles the
        // confirmation.
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new ProductDetailsRetryListener(this));
    }
}
