/*
 * Gives the commit button its red style only when the new password has at least six characters and
 * matches the repeated entry.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

/**
 * 处理交易密码输入监听
 */
class TradePwdWatcher implements TextWatcher {

    final VertifyTradePwdActivity activity;

    TradePwdWatcher(VertifyTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        //两次密码一致才可继续
        boolean okLength = activity.newPwdInput.getText().toString().length() >= 6;
        boolean okPwd = activity.newPwdInput.getText().toString().equals(activity.rePwdInput.getText().toString());

        // Both checks run in afterTextChanged. With six characters in the first field and the
        // second field empty, okPwd is false, so the button stays unstyled until the repeat
        // matches.
        ButtonStyle.setRedButtonStyle(activity.context, activity.commitButton,
                okLength && okPwd);
    }
}
