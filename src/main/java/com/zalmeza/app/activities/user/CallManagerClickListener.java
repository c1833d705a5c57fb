/*
 * Click handler that dials the manager's phone number, using the owning ManagerInfoActivity's
 * context to place the call.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.util.CommonUtils;

/**
 * 拨打经理电话事件监听
 *
 */
class CallManagerClickListener implements View.OnClickListener {
    /**
     * Kept only for its context, which the dial call needs.
     */
    final ManagerInfoActivity activity;

    CallManagerClickListener(ManagerInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Dials the manager number from the cached application profile, not from anything shown on
     * this screen.
     */
    @Override
    public void onClick(View view) {
        CommonUtils.dialPhone(this.activity.context, MyApplication.getInstance().getProfile().getManagerPhone());
    }
}
