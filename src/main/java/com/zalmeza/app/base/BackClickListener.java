/*
 * Click handler that finishes the BaseActivity it was built with. showTitle puts it on the left
 * button.
 */
package com.zalmeza.app.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
