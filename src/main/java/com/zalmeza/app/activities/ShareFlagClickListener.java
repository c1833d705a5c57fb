/*
 * Makes the same share as ShareClickListener but passes true as shareWebpage's last argument. The
 * share fields are read when the click happens.
 */
package com.zalmeza.app.activities;

import android.view.View;

class ShareFlagClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareFlagClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareWebpage(activity.shareUrl, activity.shareTitle, activity.shareDescription, true);
    }
}
