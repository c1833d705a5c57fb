package com.zalmeza.app.activities;

import android.os.Bundle;
import android.view.View;

/**
 * Opens the share page for the current browser page.
 */
class BrowserShareClickListener implements View.OnClickListener {

  /** The activity. */
  final BrowserActivity activity;

  /**
   * Instantiates a new browser share click listener.
   *
   * @param activity the activity
   */
  BrowserShareClickListener(BrowserActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View view) {
    // The title sent is the text currently shown, which may be the page title set by the chrome
    // client once it arrived.
    Bundle bundle = new Bundle();
    // 传递网址
    bundle.putString("url", activity.url);
    // 传递标题
    bundle.putString("title", activity.titleText.getText().toString());
    // 传递描述
    bundle.putString("description", activity.titleText.getText().toString());
    // 打开分享界面
    activity.openActivity(ShareActivity.class, bundle);
  }

}
