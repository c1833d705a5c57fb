package com.zalmeza.app.activities;

import android.annotation.SuppressLint;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client that keeps every link inside this browser page instead of handing it to another
 * app.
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
    // Loading the URL here and returning true keeps all navigation, whatever the scheme, inside
    // this same view.
    view.loadUrl(url);
    return true;
  }
}
