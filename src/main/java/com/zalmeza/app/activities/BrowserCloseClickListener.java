package com.zalmeza.app.activities;

import android.view.View;

/**
 * Closes the browser.
 */
class BrowserCloseClickListener implements View.OnClickListener {

  /** The activity. */
  final BrowserActivity activity;

  /**
   * Instantiates a new browser close click listener.
   *
   * @param activity the activity
   */
  BrowserCloseClickListener(BrowserActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View view) {

    // Finishing closes the whole browser page at once rather than stepping back through the web
    // view history.
    activity.finish();
  }

}
