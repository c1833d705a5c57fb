package com.zalmeza.app.activities;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Stores the "name" of the selected feedback type in the activity's contact field.
 */
class FeedbackTypeSelectedListener implements AdapterView.OnItemSelectedListener {

  /** The activity. */
  final FeedbackActivity activity;

  /**
   * Instantiates a new feedback type selected listener.
   *
   * @param activity the activity
   */
  FeedbackTypeSelectedListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see
   * android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.
   * widget .AdapterView, android.view.View, int, long)
   */
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Each type item must be a map with a String under "name"; another value type throws
    // ClassCastException, and a missing key stores null.
    activity.contact = (String) ((Map<String, Object>) activity.typeItems.get(position)).get("name");
  }

  /*
   * (non-Javadoc)
   * @see
   * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android
   * .widget.AdapterView)
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

}
