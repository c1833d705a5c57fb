/*
 * Handles the response to the purchase request from ProductBuyActivity. A success code opens
 * ProductBuySuccessActivity with the entered amount as MONEY and the interest as PROFIT. An error
 * code shows the server's message. A network error offers a retry that goes back through
 * validateAmount. The progress dialog tagged ProductBuyActivityBuy is dismissed first in every
 * case.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class ProductBuyCallback implements VolleyCallback {
    final ProductBuyActivity activity;

    ProductBuyCallback(ProductBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        CircleProgressDialog.getInstance().dismissByTag("ProductBuyActivityBuy");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(result))) {
            Bundle bundle = new Bundle();
            // The amount is read from moneyEdit when the response arrives, so MONEY is the field's
            // text at that moment.
            bundle.putString("MONEY", activity.moneyEdit.getText().toString());
            try {
                // PROFIT is interestOf's result passed through String.valueOf. It does not get the
                // roundToTwoDecimals step that ProfitTextWatcher applies for display.
                bundle.putString("PROFIT", String.valueOf(ProductBuyActivity.interestOf(activity, activity.moneyEdit.getText().toString())));
            } catch (Exception exception) {
                exception.printStackTrace();
                // If interestOf throws, the success screen still opens, showing a profit of "0".
                bundle.putString("PROFIT", "0");
            }
            activity.openActivity(ProductBuySuccessActivity.class, bundle);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(result));
        }
    }

    @Override
    public void onError(String s) {
        CircleProgressDialog.getInstance().dismissByTag("ProductBuyActivityBuy");
        ConfirmDialog.getInstance().showDialog(activity.context, s + activity.getString(R.string.please_retry), new ProductBuyRetryListener(this));
    }
}
