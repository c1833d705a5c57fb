/*
 * Click handler that hands the trade password change to the activity's submitChange, which the
 * retry path also calls.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

class ChangeTradePwdSubmitListener implements View.OnClickListener {
  final ChangeTradePwdActivity activity;

  ChangeTradePwdSubmitListener(ChangeTradePwdActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.submitChange();
  }
}
