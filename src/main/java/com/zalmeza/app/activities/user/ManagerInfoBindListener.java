/*
 * Opens ManagerBindActivity from the manager info screen so a manager number can be bound. No
 * extras are passed.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 我的经理，绑定事件
 *
 */
class ManagerInfoBindListener implements View.OnClickListener {
    final ManagerInfoActivity activity;

    ManagerInfoBindListener(ManagerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openActivity(ManagerBindActivity.class);
    }
}
