/*
 * Retry button for a failed balance query: it closes the confirm dialog, then calls queryBalance
 * again on the activity held by the owning handler.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class CashBalanceRetryClickListener implements View.OnClickListener
{
    final CashBalanceResponseHandler handler;

    CashBalanceRetryClickListener(CashBalanceResponseHandler parent)
    {
        handler = parent;
    }

    @Override
    public void onClick(View v)
    {
        ConfirmDialog.getInstance().dismiss();
        handler.activity.queryBalance();
    }
}
