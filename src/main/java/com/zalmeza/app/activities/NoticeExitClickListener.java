/*
 * Click handler that ends the app by asking the MyApplication instance to finish every activity,
 * whichever view was clicked.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.base.MyApplication;

/**
 * This exits the app: confirming the error message finishes all activities.
 */
class NoticeExitClickListener implements View.OnClickListener {

  /** The callback. */
  final MainNoticeCallback callback;

  /**
   * Instantiates a new notice retry click listener.
   *
   * @param callback the callback
   */
  NoticeExitClickListener(MainNoticeCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    // 退出应用
    MyApplication.getInstance().finishAllActivities();
  }
}
