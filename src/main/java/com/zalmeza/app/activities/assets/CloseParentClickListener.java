/*
 * Closes the shared confirm dialog, then finishes the activity held by the given
 * BalanceDetailsListener, reaching it through that listener's activity field.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 
 * 描述: 关闭所在窗口
 */
class CloseParentClickListener implements View.OnClickListener
{
    final BalanceDetailsListener listener;

    CloseParentClickListener(BalanceDetailsListener parent)
    {
        listener = parent;
    }

    @Override
    public void onClick(View v)
    {
        ConfirmDialog.getInstance().dismiss();
        listener.activity.finish();
    }
}
