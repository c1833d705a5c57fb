/*
 * On every text change, recomputes whether the current, new and repeat trade password fields are
 * all non-empty, and styles the commit button accordingly.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;
import com.welvirio.lib.util.CommonUtils;

class ChangeTradePwdTextWatcher implements TextWatcher {
  final ChangeTradePwdActivity activity;

  ChangeTradePwdTextWatcher(ChangeTradePwdActivity activity) {
    this.activity = activity;
  }
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // No length or match check happens here; for example "a", "b", "c" counts as valid.
    boolean isValid = !CommonUtils.isEmpty(activity.tradePwdEdit.getText().toString())
            && !CommonUtils.isEmpty(activity.newTradePwdEdit.getText().toString())
            && !CommonUtils.isEmpty(activity.reTradePwdEdit.getText().toString());
    ButtonStyle.setRedButtonStyle(activity.context, activity.commitButton, isValid);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
