/*
 * Reruns the manager query from the error dialog after closing it.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 处理信息管理者重试点击事件
 */
class ManagerRetryClickListener implements View.OnClickListener {

    /**
     * Kept so the listener can reach the activity the query belongs to.
     */
    final ManagerResponseCallback owner;

    ManagerRetryClickListener(ManagerResponseCallback owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();

        // The retry asks about the invite code again.
        owner.activity.queryManager();
    }
}
