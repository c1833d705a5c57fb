/*
 * Opens the about page in BrowserActivity when its settings row is clicked, handing over a fixed
 * page address and a localized title in a Bundle.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.view.View;

import com.zalmeza.app.R;

class AboutUsClickListener implements View.OnClickListener {
    final SettingActivity activity;

    AboutUsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // BrowserActivity receives the address under the "URL" key.
        bundle.putString("URL", "http://app.example/about.html");
        bundle.putString("title", activity.getString(R.string.title_about_us));
        activity.openActivity(BrowserActivity.class, bundle);
    }
}
