/*
 * Switches the registration password field between hidden and visible text. The clicked view's
 * selected state serves as the toggle flag.
 */
package com.zalmeza.app.activities.user;

import android.text.InputType;
import android.view.View;

class PasswordToggleListener implements View.OnClickListener {
    final RegisterActivity activity;

    PasswordToggleListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 隐藏密码；明文显示密码
        if (view.isSelected()) {
            view.setSelected(false);
            this.activity.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            view.setSelected(true);
            this.activity.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // After the input type changes, the cursor is moved to the end of the text so typing
        // continues after the last character.
        this.activity.pwdInput.setSelection(this.activity.pwdInput.getText().toString().length());
    }
}
