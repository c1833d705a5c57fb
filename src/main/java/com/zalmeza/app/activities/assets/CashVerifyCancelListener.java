/*
 * When the dialog it is attached to is cancelled, this asks MyApplication to cancel the requests
 * registered under the tag "tagVertify".
 */
package com.zalmeza.app.activities.assets;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

//验证验证码
class CashVerifyCancelListener implements DialogInterface.OnCancelListener
{
    final CashActivity activity;

    CashVerifyCancelListener(CashActivity parent) 
    {
        activity=parent;
    }
    @Override
    public void onCancel(DialogInterface dialog)
    {
        MyApplication.cancelRequests("tagVertify");
    }
}
