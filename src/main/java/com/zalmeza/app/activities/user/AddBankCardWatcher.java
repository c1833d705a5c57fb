/*
 * Watches the bank card form's text fields and, after each text change, restyles the next button
 * according to whether all four fields are non-empty and the agreement box is checked.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

/**
 * 输入完整且同意协议时启用下一步按钮
 */
class AddBankCardWatcher implements TextWatcher {
  final AddBankCardActivity activity;

  AddBankCardWatcher(AddBankCardActivity activity) {
    this.activity = activity;
  }
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Only emptiness is checked: a single character in each of name, ID card, bank card and phone
    // counts as complete.
    boolean inputAllComplete =
            activity.nameEdit.getText().toString().length() > 0
                    && activity.idCardEdit.getText().toString().length() > 0
                    && activity.bankCardEdit.getText().toString().length() > 0
                    && activity.phoneEdit.getText().toString().length() > 0
                    && activity.agreementCheckBox.isChecked();
    ButtonStyle.setRedButtonStyle(activity.context, activity.nextButton, inputAllComplete);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
