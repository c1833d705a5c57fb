package com.zalmeza.app.activities;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

class AdvClickListener implements View.OnClickListener {

  /**
   * 广告联网数据处理对象.
   */
  final MainAdvCallback callback;

  /**
   * 广告数据.
   */
  private final JSONObject params;

  /**
   * Instantiates a new adv click listener.
   *
   * @param callback the callback
   * @param data the data
   */
  AdvClickListener(MainAdvCallback callback, JSONObject data) {
    this.callback = callback;
    this.params = data;
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    // The link goes under the upper-case key "URL"; bundle keys are case sensitive.
    bundle.putString("title", params.optString("ADV_TITLE"));
    bundle.putString("URL", params.optString("ADV_LINKED"));
    bundle.putBoolean("needShare", true);
    callback.activity.openActivity(BrowserActivity.class, bundle);
    // The overlay is hidden after the browser is opened, so it is gone on return.
    callback.activity.adOverflowLayout.setVisibility(View.GONE);
  }

}
