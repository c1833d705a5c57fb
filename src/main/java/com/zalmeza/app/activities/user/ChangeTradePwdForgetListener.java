/*
 * Opens the forgot-trade-password screen when the bound view is clicked on the
 * change-trade-password screen.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

class ChangeTradePwdForgetListener implements View.OnClickListener {
  final ChangeTradePwdActivity activity;

  ChangeTradePwdForgetListener(ChangeTradePwdActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.openActivity(ForgetTradePwdActivity.class);
  }
}
