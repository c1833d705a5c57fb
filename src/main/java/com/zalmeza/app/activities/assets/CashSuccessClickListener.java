/*
 * OK action after a successful cash request: it dismisses the shared message dialog, then finishes
 * the activity reached through the response handler.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.MessageDialog;

class CashSuccessClickListener implements View.OnClickListener
{
    final CashResponseHandler handler;

    CashSuccessClickListener(CashResponseHandler parent)
    {
        handler = parent;
    }

    @Override
    public void onClick(View v)
    {
        MessageDialog.getInstance().dismiss();
        handler.activity.finish();
    }
}
