/*
 * Retry handler for the invitation screen. It first closes the confirm dialog that
 * InvitationCallback opened, then calls loadInvitation on the same activity.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class InvitationRetryListener implements View.OnClickListener {
    final InvitationCallback parent;

    InvitationRetryListener(InvitationCallback parent) {
        this.parent = parent;
    }

    /**
     * Retry goes through loadInvitation rather than repeating the request directly.
     */
    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        this.parent.activity.loadInvitation();
    }
}
