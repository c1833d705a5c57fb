/*
 * Opens the bundled platform service agreement in BrowserActivity, passing a local asset URL and
 * the page title.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.view.View;

import com.zalmeza.app.activities.BrowserActivity;

/**
 * 处理阅读网站服务协议点击事件
 */
class UserAgreementClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    UserAgreementClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The page is loaded from the app's assets folder, not the network, under the same "URL"
        // key the other agreement link uses.
        bundle.putString("URL", "file:///android_asset/rztfwxy.html");
        bundle.putString("title", "示例平台服务协议");
        activity.openActivity(BrowserActivity.class, bundle);
    }
}
