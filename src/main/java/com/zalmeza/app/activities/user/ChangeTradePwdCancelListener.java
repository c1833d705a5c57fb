/*
 * Cancelling the progress dialog drops pending requests under the trade-password screen's tag; the
 * string must match the one ChangeTradePwdCallback dismisses.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

class ChangeTradePwdCancelListener implements DialogInterface.OnCancelListener {
  final ChangeTradePwdActivity activity;

  ChangeTradePwdCancelListener(ChangeTradePwdActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onCancel(DialogInterface dialog) {
    MyApplication.cancelRequests("ChangeTradePwdActivity");
  }
}
