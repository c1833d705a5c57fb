/*
 * Handles the change-trade-password reply like the login-password flow, except that nothing is
 * saved locally. A success code shows the server message and closes the screen, and a failure code
 * shows it in a dialog. A network error offers a retry.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class ChangeTradePwdCallback implements VolleyCallback {
  final ChangeTradePwdActivity activity;

  ChangeTradePwdCallback(ChangeTradePwdActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onSuccess(String response) {
    // Dismissed first in both paths so the spinner tagged with this screen's name does not stay up
    // behind the toast or dialog.
    CircleProgressDialog.getInstance().dismissByTag("ChangeTradePwdActivity");
    String retCode = ResponseParser.getFirstCode(response);
    if (ResponseParser.isSuccessCode(retCode)) {
      ToastUtils.show(activity.context, ResponseParser.getErrorMessage(response));
      activity.finish();
    } else {
      MessageDialog.getInstance().showMessage(activity.context,
              ResponseParser.getErrorMessage(response));
    }
  }

  @Override
  public void onError(String err) {
    CircleProgressDialog.getInstance().dismissByTag("ChangeTradePwdActivity");
    ConfirmDialog.getInstance().showDialog(activity.context, err
                    + activity.getString(R.string.please_retry),
            new ChangeTradePwdRetryListener(this));
  }
}
