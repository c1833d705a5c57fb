/*
 * Confirm-button handler for the shared ConfirmDialog on the cash screen. Dismissing first means a
 * dialog that verifyCode opens is not closed by this click.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class CashConfirmClickListener implements View.OnClickListener
{
	final CashActivity activity;
	
	CashConfirmClickListener(CashActivity parent) 
	{
		activity=parent;
	}
	
    /**
     * Closes the confirm dialog first, then calls verifyCode().
     */
    @Override
    public void onClick(View v)
    {
        ConfirmDialog.getInstance().dismiss();
        activity.verifyCode();
    }
}
