/*
 * Handles the verification-code check made before a cash withdrawal. After dismissing the progress
 * dialog tagged "tagVertify", a success code toasts the server message and calls submitCash on the
 * activity, so the withdrawal is submitted only once the check passes. A failure code shows the
 * message in a dialog. A network error offers a retry that runs verifyCode again.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class CashVertifyCallback implements VolleyCallback {
    final CashActivity activity;
    CashVertifyCallback(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String r) {
        CircleProgressDialog.getInstance().dismissByTag("tagVertify");
        String code = ResponseParser.getFirstCode(r);
        if (ResponseParser.isSuccessCode(code)) {
            ToastUtils.show(activity.context, ResponseParser.getErrorMessage(r));
            activity.submitCash();
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(r));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("tagVertify");
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new CashVertifyRetryClickListener(this));
    }
}
