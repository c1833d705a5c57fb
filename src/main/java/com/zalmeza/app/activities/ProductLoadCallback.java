/*
 * Volley callback for the product request on the buy screen. Both outcomes first release slot 0 of
 * loadedFlags, the slot BalanceCallback leaves alone, and refresh the loading state. A zero answer
 * code then passes the reply to onProductLoaded, any other code shows the answer text, and a
 * network error offers a retry.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * Handles the product detail response, which uses slot 0 of loadedFlags.
 */
class ProductLoadCallback implements VolleyCallback {
    final ProductBuyActivity activity;

    ProductLoadCallback(ProductBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // The flag is cleared on both success and error before updateLoading, so that request no
        // longer holds the loading state.
        activity.loadedFlags[0] = false;
        activity.updateLoading();
        // This response is checked with the answer-message code and isZeroCode, not the first-code
        // check the other callbacks use.
        if (ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(s))) {
            ProductBuyActivity.onProductLoaded(activity, s);
        } else {
            // Here the message comes from getAnswerMsgText, while the first-code callbacks use
            // getErrorMessage.
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getAnswerMsgText(s));
        }
    }

    @Override
    public void onError(String s) {
        activity.loadedFlags[0] = false;
        activity.updateLoading();
        // Confirming the error dialog calls requestProduct again.
        ConfirmDialog.getInstance().showDialog(activity.context, s + activity.getString(R.string.please_retry), new ProductLoadRetryListener(this));
    }
}
