package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class TotalRetryClickListener implements View.OnClickListener
{
    final TotalResponseHandler handler;

    TotalRetryClickListener(TotalResponseHandler parent)
    {
        handler = parent;
    }

    /**
     * Retry goes back through loadHoldings() instead of sending the request again directly.
     */
    @Override
    public void onClick(View v)
    {
        ConfirmDialog.getInstance().dismiss();
        handler.activity.loadHoldings();
    }
}
