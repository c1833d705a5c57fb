/*
 * When the dialog it is attached to is cancelled, this asks MyApplication to cancel the requests
 * registered under the tag "tagGetVertify".
 */
package com.zalmeza.app.activities.assets;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

//获取验证码
class CashGetVerifyCancelListener implements DialogInterface.OnCancelListener
{
    final CashActivity activity;

    CashGetVerifyCancelListener(CashActivity parent) 
    {
        activity=parent;
    }
	
    @Override
    public void onCancel(DialogInterface dialog)
    {
        MyApplication.cancelRequests("tagGetVertify");
    }
}
