/*
 * Handles the newcomer eligibility reply for the product page. It dismisses the progress tagged
 * for this request, parses the customer info and compares the customer's sale flag with the
 * product's. The result is either ProductBuyActivity opened with the product ID, channel code and
 * department code, or a fixed message. A network error shows a retry dialog that calls
 * requestNewcomer again.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.CustomerInfo;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class NewcomerLoadCallback implements VolleyCallback {
    final ProductInfoActivity activity;

    NewcomerLoadCallback(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        CircleProgressDialog.getInstance().dismissByTag("ProductInfoActivityNewcomer");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(json))) {
            CustomerInfo customerInfo = CustomerInfo.parse(json);
            // A null parse ends the flow quietly: the spinner is already dismissed, and no page or
            // message is shown.
            if (customerInfo != null) {
                // A customer flag of "1" opens the buy page whatever the product flag is. For
                // example, customer "1" and product "0" still reaches ProductBuyActivity.
                if ("1".equals(customerInfo.getSaleFlag())) {
                    if ("1".equals(activity.product.getSaleFlag())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", activity.productId);
                        bundle.putString("Jtyh", activity.channelCode);
                        bundle.putString("Bm", activity.deptCode);
                        activity.openActivity(ProductBuyActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", activity.productId);
                        bundle.putString("Jtyh", activity.channelCode);
                        bundle.putString("Bm", activity.deptCode);
                        activity.openActivity(ProductBuyActivity.class, bundle);
                    }
                } else {
                    // Existing users may not buy products reserved for newcomers
                    if ("1".equals(activity.product.getSaleFlag())) {
                        MessageDialog.getInstance().showMessage(activity.context,
                                "亲，您已是平台老用户咯，赶快把这个福利分享给您的朋友吧！");
                        // Set after showMessage on the same singleton dialog, so it retitles the
                        // message just shown.
                        MessageDialog.getInstance().getTitleView().setText("温馨提示");
                    } else {
                        // A customer flag that is not "1" with a product flag that is not "1", for
                        // example both "0", still opens the buy page with the same three extras.
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", activity.productId);
                        bundle.putString("Jtyh", activity.channelCode);
                        bundle.putString("Bm", activity.deptCode);
                        activity.openActivity(ProductBuyActivity.class, bundle);
                    }
                }
            }
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(json));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("ProductInfoActivityNewcomer");
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new NewcomerRetryListener(this));
    }
}
