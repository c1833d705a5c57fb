/*
 * Retry handler for the achievement summary. It closes the confirm dialog that AchievementCallback
 * opened, then asks the same activity to load the summary again.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class AchievementRetryListener implements View.OnClickListener {
    final AchievementCallback parent;

    AchievementRetryListener(AchievementCallback parent) {
        this.parent = parent;
    }

    /**
     * Retry goes through loadAchievement, not directly through the summary request.
     */
    @Override
    public void onClick(View view) {
        ConfirmDialog.getInstance().dismiss();
        this.parent.activity.loadAchievement();
    }
}
