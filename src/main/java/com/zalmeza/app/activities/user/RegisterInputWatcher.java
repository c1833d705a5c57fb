/*
 * Recomputes the next button's red style as the phone or password text changes.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;
import com.welvirio.lib.util.CommonUtils;

/**
 * 处理注册输入事件
 */
class RegisterInputWatcher implements TextWatcher {

    final RegisterActivity activity;

    RegisterInputWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs in onTextChanged, when the field already holds the new text, so phoneInput and
        // pwdInput give current values. For example, a phone number typed with the password still
        // empty gives false. The button stays unstyled until a password character is typed and the
        // box is ticked.
        ButtonStyle.setRedButtonStyle(activity.context, activity.nextButton,
                !CommonUtils.isEmpty(activity.phoneInput.getText().toString()) &&
                        !CommonUtils.isEmpty(activity.pwdInput.getText().toString())
                        && activity.allowCheckBox.isChecked());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
