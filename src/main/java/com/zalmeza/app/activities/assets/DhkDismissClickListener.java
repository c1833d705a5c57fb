/*
 * Decline action for the failed-load dialog of BalanceDetailsDhkActivity: it closes the confirm
 * dialog and finishes the activity instead of retrying.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class DhkDismissClickListener implements View.OnClickListener
{
    final DhkResponseHandler handler;

    DhkDismissClickListener(DhkResponseHandler parent)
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
