package com.zalmeza.app.activities;

import android.view.View;

/**
 * Submits the feedback.
 */
class FeedbackSubmitClickListener implements View.OnClickListener {


  /** The activity. */
  final FeedbackActivity activity;

  /**
   * Instantiates a new feedback submit click listener.
   *
   * @param activity the activity
   */
  FeedbackSubmitClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    // The retry dialog uses this same entry point, so a retry behaves like a fresh submit.
    activity.submitFeedback();
  }

}
