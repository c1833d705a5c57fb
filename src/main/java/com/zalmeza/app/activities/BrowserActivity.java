/*
 * Hosts an in-app web view whose content comes from the launching Intent: a URL, a title, an
 * inline HTML body and a flag for a share button. onCreate builds the titled layout, binds the
 * views, and configures the web view with JavaScript, DOM storage and custom clients before
 * reading the intent. The back key walks the web view's history before it closes the activity.
 */
package com.zalmeza.app.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.util.CommonUtils;

public class BrowserActivity extends BaseActivity {

	public WebView webView;
	public ProgressBar progressBar;

	String url;
	String title;

	@Override
	public void initViews() {
		webView = (WebView) findViewById(R.id.jhrz_browser);
		progressBar = (ProgressBar) findViewById(R.id.loading);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void setupWebView() {
		webView.setWebViewClient(new BrowserWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new BrowserChromeClient(this));
		// leftButton comes from BaseActivity; here it gets the close listener.
		leftButton.setOnClickListener(new BrowserCloseClickListener(this));
	}

	public void handleIntent() {
		Intent intent = getIntent();
		url = intent.getStringExtra("URL");
		title = intent.getStringExtra("title");
		String body = intent.getStringExtra("body");
		if (!CommonUtils.isEmpty(title)) {
			getTitleText().setText(title);
		}
		// If both a URL and a body are supplied, both loads run and the later loadDataWithBaseURL
		// replaces the URL page.
		if (!CommonUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
		if (!CommonUtils.isEmpty(body)) {
			// With a null base URL, the HTML string is loaded without its own origin to resolve
			// relative links against.
			webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
		}
		boolean needShare = intent.getBooleanExtra("needShare", false);
		if (needShare) {
			// The share button is visible only when isWxInstalled reports true, but the image and
			// listener below are still set when it is hidden.
			getRightButton().setVisibility(MyApplication.getInstance().isWxInstalled() ? View.VISIBLE : View.GONE);
			getRightButton().setImageResource(R.drawable.btn_share);
			getRightButton().setOnClickListener(new BrowserShareClickListener(this));
		} else {
			getRightButton().setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle(R.layout.activity_browser, "网页", true);
		// initViews must run first, because setupWebView and handleIntent both dereference
		// webView.
		initViews();
		setupWebView();
		handleIntent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history while there is any; with none left, finish() runs and the
		// key still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
