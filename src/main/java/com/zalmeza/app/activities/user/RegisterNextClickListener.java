package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.util.CommonUtils;

/**
 * 处理注册下一步点击事件
 */
class RegisterNextClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterNextClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A non-empty VIP input is checked against the managers first. Only an empty one submits the
        // next step directly.
        if (!CommonUtils.isEmpty(activity.vipInput.getText().toString())) {

            activity.queryManager();
        } else {

            activity.submitNext();
        }
    }
}
