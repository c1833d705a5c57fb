package com.zalmeza.app.activities;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over ready-made views; each position always returns the same view object, which
 * also serves as its key.
 */
class FirstOpenPagerAdapter extends PagerAdapter {

  /** The activity. */
  final FirstOpenActivity activity;

  /**
   * The pages.
   */
  List pages;

  /**
   * Instantiates a new page adapter.
   *
   * @param activity the activity
   * @param pages the pages
   */
  public FirstOpenPagerAdapter(FirstOpenActivity activity, List pages) {
    this.pages = new ArrayList();
    this.activity = activity;
    // The caller's list is kept by reference, so changes to it need notifyDataSetChanged on this
    // adapter.
    this.pages = pages;
  }

  /*
   * (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int,
   * java.lang.Object)
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The view is looked up by position rather than taken from the passed object; both are the
    // same view here.
    container.removeView((View) pages.get(position));
  }

  /*
   * (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#getCount()
   */
  @Override
  public int getCount() {
    return pages.size();
  }

  /*
   * (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup,
   * int)
   */
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The page view itself is returned as the key, which is what isViewFromObject compares
    // against.
    container.addView((View) pages.get(position), 0);
    return pages.get(position);
  }

  /*
   * (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View,
   * java.lang.Object)
   */
  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
