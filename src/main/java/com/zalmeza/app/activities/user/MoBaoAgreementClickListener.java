/*
 * Shows the bundled agreement page in BrowserActivity on click, passing a local asset URL and a
 * title.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.view.View;

import com.zalmeza.app.activities.BrowserActivity;

/**
 * 处理阅读Mo宝协议点击事件
 */
class MoBaoAgreementClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    MoBaoAgreementClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // BrowserActivity receives the "URL" and "title" keys. The page is read from the app's
        // assets folder, not from the network.
        bundle.putString("URL", "file:///android_asset/mbxy.html");
        bundle.putString("title", "Mo宝互联网金融资产管理账户服务协议");
        activity.openActivity(BrowserActivity.class, bundle);
    }
}
