/*
 * Handles the product info reply. On both success and error it clears its own loading and refresh
 * slots, then calls finishRefresh and updateLoading. A zero-code reply then goes to
 * ProductInfoActivity.onProductInfoLoaded, and any other reply shows the server's message text.
 * Errors show a retry dialog that runs onRefresh.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * Handles the first of two product page requests. It owns slot 0 of loadFlags and refreshFlags;
 * ProductDetailsLoadCallback owns slot 1.
 */
class ProductInfoLoadCallback implements VolleyCallback {
    final ProductInfoActivity activity;

    ProductInfoLoadCallback(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // The slots are cleared before updateLoading runs, so that call sees this request as
        // finished while slot 1 still reflects the details request.
        activity.loadFlags[0] = false;
        activity.refreshFlags[0] = false;
        activity.finishRefresh();
        activity.updateLoading();
        if (ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(json))) {
            ProductInfoActivity.onProductInfoLoaded(activity, json);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getAnswerMsgText(json));
        }
    }

    @Override
    public void onError(String message) {
        activity.loadFlags[0] = false;
        activity.refreshFlags[0] = false;
        activity.finishRefresh();
        activity.updateLoading();
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new ProductInfoRetryListener(this));
    }
}
