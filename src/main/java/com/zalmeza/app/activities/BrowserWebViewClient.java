package com.zalmeza.app.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client that keeps web links inside this browser page and hands any other link to the
 * app that takes it.
 */
class BrowserWebViewClient extends WebViewClient {

  final BrowserActivity activity;

  /**
   * Instantiates a new browser web view client.
   * 
   * @param activity
   *          the activity
   */
  BrowserWebViewClient(BrowserActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see
   * android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
   * java.lang.String)
   */
  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }

  /*
   * (non-Javadoc)
   * @see
   * android.webkit.WebViewClient#shouldInterceptRequest(android.webkit.WebView,
   * java.lang.String)
   */
  @SuppressLint("NewApi")
@Override
  public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    // Every request gets the default handling; nothing is intercepted.
    return super.shouldInterceptRequest(view, url);
  }

  /*
   * (non-Javadoc)
   * @see
   * android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView
   * , java.lang.String)
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Web links load in this same view. A phone, mail, app-store or intent link goes to an app
    // that takes links from a browser; with none, the page stays as it is.
    if (url.startsWith("http:") || url.startsWith("https:")) {
      view.loadUrl(url);
      return true;
    }
    try {
      Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      intent.setComponent(null);
      intent.setSelector(null);
      activity.startActivity(intent);
    } catch (Exception e) {
    }
    return true;
  }
}
