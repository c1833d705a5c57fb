/*
 * Volley callback for the balance request. Both outcomes first release slot 1 of the activity's
 * loadedFlags and refresh the loading state. After that the balance is bound, the server's error
 * is shown, or a retry dialog is offered.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * Handles the response loaded into bindBalance, which uses slot 1 of loadedFlags.
 */
class BalanceCallback implements VolleyCallback {
    final ProductBuyActivity activity;

    BalanceCallback(ProductBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // The flag is cleared before updateLoading on both paths, so this request stops counting
        // as pending even when it fails.
        activity.loadedFlags[1] = false;
        activity.updateLoading();
        // A success code in the reply's first code passes the whole text to onBalanceLoaded. Any
        // other code shows getErrorMessage's text in a message dialog.
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(s))) {
            ProductBuyActivity.onBalanceLoaded(activity, s);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(s));
        }
    }

    @Override
    public void onError(String s) {
        activity.loadedFlags[1] = false;
        activity.updateLoading();
        // Confirming the error dialog calls requestBalance again.
        ConfirmDialog.getInstance().showDialog(activity.context, s + activity.getString(R.string.please_retry), new BalanceRetryListener(this));
    }
}
