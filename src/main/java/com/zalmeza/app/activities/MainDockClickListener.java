package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.R;

/**
 * Switches the main tab for the clicked dock item.
 */
class MainDockClickListener implements View.OnClickListener {

  /** The activity. */
  final MainActivity activity;

  /**
   * Instantiates a new main dock click listener.
   *
   * @param activity the activity
   */
  MainDockClickListener(MainActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View view) {
    // Tab indexes 0 to 3 follow dock order: index, money, zq, person. Clicks from any other view
    // id are ignored.
    switch (view.getId()) {
      case R.id.rl_am_dock_index:
        activity.selectTab(0);
        break;
      case R.id.rl_am_dock_money:
        activity.selectTab(1);
        break;
      case R.id.rl_am_dock_zq:
        activity.selectTab(2);
        break;
      case R.id.rl_am_dock_person:
        activity.selectTab(3);
        break;
    }

  }

}
