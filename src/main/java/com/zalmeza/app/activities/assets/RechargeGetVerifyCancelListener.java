/*
 * When the progress dialog for sending a code is cancelled, pending requests tagged
 * "tagGetVertify" are cancelled through MyApplication; this is the same tag the send callback uses
 * to dismiss that dialog.
 */
package com.zalmeza.app.activities.assets;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

class RechargeGetVerifyCancelListener implements DialogInterface.OnCancelListener{
    final RechargeActivity activity;
    RechargeGetVerifyCancelListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MyApplication.cancelRequests("tagGetVertify");
    }
}
