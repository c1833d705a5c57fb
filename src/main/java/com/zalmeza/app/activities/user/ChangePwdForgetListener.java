/*
 * Opens the forgot-password screen from the change-password screen when the bound view is clicked.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

class ChangePwdForgetListener implements View.OnClickListener {
  final ChangePwdActivity activity;

  ChangePwdForgetListener(ChangePwdActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.openActivity(ForgetPwdActivity.class);
  }
}
