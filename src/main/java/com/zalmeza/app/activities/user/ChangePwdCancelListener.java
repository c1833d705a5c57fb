/*
 * When the progress dialog is cancelled, cancels pending requests under the change-password
 * screen's tag, the same string ChangePwdCallback dismisses by.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

class ChangePwdCancelListener implements DialogInterface.OnCancelListener {
  final ChangePwdActivity activity;

  ChangePwdCancelListener(ChangePwdActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onCancel(DialogInterface dialog) {
    MyApplication.cancelRequests("ChangePwdActivity");
  }
}
