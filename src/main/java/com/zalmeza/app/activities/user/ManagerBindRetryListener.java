package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class ManagerBindRetryListener implements View.OnClickListener {
    final ManagerBindCallback parent;

    ManagerBindRetryListener(ManagerBindCallback parent) {
        this.parent = parent;
    }

    /**
     * Retry follows the submit path: dismiss the dialog, then submitBind, as
     * ManagerBindSubmitListener does.
     */
    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        this.parent.activity.submitBind();
    }
}
