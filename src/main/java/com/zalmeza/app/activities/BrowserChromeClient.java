package com.zalmeza.app.activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welvirio.lib.util.CommonUtils;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 内置浏览器的WEB View 基本操作.
 *
 */
class BrowserChromeClient extends WebChromeClient {

  /** The activity. */
  final BrowserActivity activity;

  /**
   * Instantiates a new browser chrome client.
   *
   * @param activity the activity
   */
  BrowserChromeClient(BrowserActivity activity) {
    this.activity = activity;
  }

  /**
   * 根据加载进度显示或隐藏进度条.
   *
   * @param view the view
   * @param progress the progress
   */
  @Override
  public void onProgressChanged(WebView view, int progress) {
    super.onProgressChanged(view, progress);
    // This runs on every progress update, not once per page load.
    CrashReport.setJavascriptMonitor(activity.webView, true);
    // Only exactly 100 hides the bar; any lower value, including the start of a new load, shows it
    // again.
    if (progress == 100) {
      activity.progressBar.setVisibility(View.GONE);
    } else {
      activity.progressBar.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 未指定标题时显示网页标题.
   *
   * @param view the view
   * @param title the title
   */
  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    // A title passed to the activity takes priority; the page title is used only when that one is
    // empty.
    if (CommonUtils.isEmpty(activity.title)) {
      activity.getTitleText().setText(title);
    }
  }

}
