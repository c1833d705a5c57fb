/*
 * Click handler for the main screen's ad overlay. It changes only the visibility of the activity's
 * adOverflowLayout.
 */
package com.zalmeza.app.activities;

import android.view.View;

/**
 * Hides the ad overlay.
 */
class MainHideAdClickListener implements View.OnClickListener {

  /** The activity. */
  final MainActivity activity;

  /**
   * Instantiates a new main hide notice click listener.
   *
   * @param activity the activity
   */
  MainHideAdClickListener(MainActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View view) {
    // Only the overlay is hidden; the ad image and its click listener stay set.
    activity.adOverflowLayout.setVisibility(View.GONE);
  }

}
