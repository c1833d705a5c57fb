/*
 * Opens a Notice in BrowserActivity. It passes the notice's title and content in a Bundle instead
 * of an address, so the browser screen receives body text under the "body" key.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.view.View;

import com.zalmeza.app.beans.Notice;

class ArticleClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;
    private final Notice article;

    ArticleClickListener(ProductInfoActivity activity, Notice article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", article.getTitle());
        bundle.putString("body", article.getContent());
        activity.openActivity(BrowserActivity.class, bundle);
    }
}
