package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * 返回正常，关闭公告信息之后，开始加载广告
 */
class NoticeActionClickListener implements View.OnClickListener {

  /** The callback. */
  final MainNoticeCallback callback;

  /**
   * Instantiates a new notice action click listener.
   *
   * @param callback the callback
   */
  NoticeActionClickListener(MainNoticeCallback callback) {
    this.callback = callback;
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View view) {
    // The notice is marked closed on the home fragment, and only then is the ad loaded, so the ad
    // follows the notice instead of appearing over it.
    MessageDialog.getInstance().dismiss();
    callback.activity.homeFragment.setVisible(true);
    callback.activity.loadAd();
  }
}
