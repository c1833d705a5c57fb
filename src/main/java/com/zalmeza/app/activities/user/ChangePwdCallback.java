/*
 * Handles the change-password reply. It closes the progress dialog tagged for that screen. On a
 * success code it stores the new password locally, shows the server message as a toast and closes
 * the screen; on a failure code it shows the message in a dialog. A network error opens a retry
 * dialog that resubmits through the activity.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.utils.UserPrefs;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class ChangePwdCallback implements VolleyCallback {
  final ChangePwdActivity activity;

  ChangePwdCallback(ChangePwdActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onSuccess(String response) {
    CircleProgressDialog.getInstance().dismissByTag("ChangePwdActivity");
    String retCode = ResponseParser.getFirstCode(response);
    if (ResponseParser.isSuccessCode(retCode)) {
      // The new password is read back from the input field, so the field must still hold the
      // submitted value when the reply arrives.
      UserPrefs.saveLoginPwd(activity.context,
              activity.newPwdEdit.getText().toString());
      ToastUtils.show(activity.context, ResponseParser.getErrorMessage(response));
      activity.finish();
    } else {
      MessageDialog.getInstance().showMessage(activity.context,
              ResponseParser.getErrorMessage(response));
    }
  }

  @Override
  public void onError(String err) {
    CircleProgressDialog.getInstance().dismissByTag("ChangePwdActivity");
    ConfirmDialog.getInstance().showDialog(activity.context, err
                    + activity.getString(R.string.please_retry),
            new ChangePwdRetryListener(this));
  }
}
