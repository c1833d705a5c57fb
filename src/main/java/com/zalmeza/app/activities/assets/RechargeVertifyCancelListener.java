/*
 * Cancelling the code-check progress dialog cancels requests tagged "tagVertify", the tag
 * RechargeVertifyCallback also uses to dismiss that dialog.
 */
package com.zalmeza.app.activities.assets;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

class RechargeVertifyCancelListener implements DialogInterface.OnCancelListener{
    final RechargeActivity activity;
    RechargeVertifyCancelListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MyApplication.cancelRequests("tagVertify");
    }
}
