/*
 * Retry handler for ChangeTradePwdCallback's error dialog: it dismisses the dialog and calls
 * submitChange again on the callback's activity.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class ChangeTradePwdRetryListener implements View.OnClickListener {
  final ChangeTradePwdCallback callback;

  ChangeTradePwdRetryListener(ChangeTradePwdCallback callback) {
    this.callback = callback;
  }
  @Override
  public void onClick(View v) {
    ConfirmDialog.getInstance().dismiss();
    callback.activity.submitChange();
  }
}
