/*
 * Shares the activity's URL, title and description through shareWebpage with false as the last
 * argument; ShareFlagClickListener passes true instead.
 */
package com.zalmeza.app.activities;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareWebpage(activity.shareUrl, activity.shareTitle, activity.shareDescription, false);
    }
}
