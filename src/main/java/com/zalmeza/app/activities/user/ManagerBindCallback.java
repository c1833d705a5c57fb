package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.PersonalInfoApi;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * 绑定经理号回调
 *
 */
class ManagerBindCallback implements VolleyCallback {
    final ManagerBindActivity activity;

    ManagerBindCallback(ManagerBindActivity activity) {
        this.activity = activity;
    }

    /**
     * The retry button leads back through submitBind rather than straight to a new request.
     */
    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("tagManagerBind");
        ConfirmDialog.getInstance().showDialog(this.activity.context, message + this.activity.getString(R.string.please_retry), new ManagerBindRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        // Both outcomes first close the progress dialog shown under "tagManagerBind".
        CircleProgressDialog.getInstance().dismissByTag("tagManagerBind");
        String code = ResponseParser.getFirstCode(response);
        // On success the profile, which now names the new manager, is fetched before the manager
        // info screen opens. Any other code shows the server's error message.
        if (ResponseParser.isSuccessCode(code)) {
            new PersonalInfoApi().queryPersonalInfo("tagManagerBind", new ManagerProfileCallback(this.activity),
                    MyApplication.getInstance().getUserInfo().getLoginAccount(), null, null);
            return;
        }
        MessageDialog.getInstance().showMessage(this.activity.context, ResponseParser.getErrorMessage(response));
    }
}
