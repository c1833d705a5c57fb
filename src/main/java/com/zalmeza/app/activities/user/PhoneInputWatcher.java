/*
 * Keeps the register button's red style in step with the verification-code field. The button is
 * styled only while that field is not empty.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;
import com.welvirio.lib.util.CommonUtils;

/**
 * 根据验证码输入更新注册按钮状态
 */
class PhoneInputWatcher implements TextWatcher {

    final RegisterActivity activity;

    PhoneInputWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads vertifyInput itself rather than s, so the result depends only on that field,
        // whatever field this watcher is attached to.
        ButtonStyle.setRedButtonStyle(
                activity.context, activity.registerButton,
                !CommonUtils.isEmpty(activity.vertifyInput.getText().toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
