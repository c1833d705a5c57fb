/*
 * OK handler for the recharge success dialog, reaching the activity through the owning
 * RechargeResultCallback; the dialog is dismissed before the activity is finished.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.MessageDialog;

class RechargeSuccessClickListener implements View.OnClickListener{
    final RechargeResultCallback owner;
    RechargeSuccessClickListener(RechargeResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 关闭对话框
        MessageDialog.getInstance().dismiss();
        // 退出当前界面
        owner.activity.finish();
    }
}
