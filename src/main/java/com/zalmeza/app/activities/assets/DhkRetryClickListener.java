package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class DhkRetryClickListener implements View.OnClickListener
{
    final DhkResponseHandler handler;

    DhkRetryClickListener(DhkResponseHandler parent)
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
