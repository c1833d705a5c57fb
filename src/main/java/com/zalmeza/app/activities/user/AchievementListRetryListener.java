/*
 * Retries a failed list load by closing the confirm dialog and calling loadPage again, with
 * pageIndex left at the value it had when the request failed.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class AchievementListRetryListener implements View.OnClickListener {
    final AchievementListCallback parent;

    AchievementListRetryListener(AchievementListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        this.parent.activity.loadPage();
    }
}
