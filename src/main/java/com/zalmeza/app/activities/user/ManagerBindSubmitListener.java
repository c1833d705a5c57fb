package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 绑定经理号，提交监听事件
 *
 */
class ManagerBindSubmitListener implements View.OnClickListener {
    final ManagerBindActivity activity;

    ManagerBindSubmitListener(ManagerBindActivity activity) {
        this.activity = activity;
    }

    /**
     * Submitting goes through submitBind rather than sending the request from here.
     */
    @Override
    public void onClick(View view) {
        this.activity.submitBind();
    }
}
