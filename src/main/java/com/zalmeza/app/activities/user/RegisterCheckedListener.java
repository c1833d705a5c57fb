/*
 * Recomputes the next button's red style when the agreement checkbox changes.
 */
package com.zalmeza.app.activities.user;

import android.widget.CompoundButton;

import com.zalmeza.app.utils.ButtonStyle;
import com.welvirio.lib.util.CommonUtils;

/**
 * 处理注册选择变化事件
 */
class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterActivity activity;

    RegisterCheckedListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Uses the same three-part check as RegisterInputWatcher: phone and password both
        // non-empty and the box ticked. It reads allowCheckBox rather than isChecked, so both
        // listeners agree.
        ButtonStyle.setRedButtonStyle(activity.context, activity.nextButton,
                !CommonUtils.isEmpty(activity.phoneInput.getText().toString()) &&
                        !CommonUtils.isEmpty(activity.pwdInput.getText().toString())
                        && activity.allowCheckBox.isChecked());
    }
}
