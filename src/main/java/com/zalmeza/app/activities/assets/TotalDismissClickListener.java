/*
 * Decline action for the failed-load dialog of BalanceDetailsTotalActivity: it closes the confirm
 * dialog and finishes the activity instead of retrying.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class TotalDismissClickListener implements View.OnClickListener
{
    final TotalResponseHandler handler;

    TotalDismissClickListener(TotalResponseHandler parent)
    {
        handler = parent;
    }

    @Override
    public void onClick(View v)
    {
        ConfirmDialog.getInstance().dismiss();
        handler.activity.finish();
    }
}
