/*
 * Click handler that starts the password change through the activity's submitChange, the same
 * entry point the retry uses.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

class ChangePwdSubmitListener implements View.OnClickListener {
  final ChangePwdActivity activity;

  ChangePwdSubmitListener(ChangePwdActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.submitChange();
  }
}
