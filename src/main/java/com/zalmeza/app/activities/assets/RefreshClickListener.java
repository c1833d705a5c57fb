/*
 * Retry action for a failed trade record request: it dismisses the confirm dialog and calls
 * requestRecords on the activity held by the TradeRecordCallback.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

//重新请求交易记录
class RefreshClickListener implements View.OnClickListener
{
    final TradeRecordCallback callback;

    RefreshClickListener(TradeRecordCallback parent) 
    {
        callback=parent;
    }

    @Override
    public void onClick(View v)
    {
        ConfirmDialog.getInstance().dismiss();
        callback.activity.requestRecords();
    }
}
