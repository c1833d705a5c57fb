package com.zalmeza.app.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Updates the indicator and shows the end button on the last page.
 */
public class FirstOpenPageChangeListener implements ViewPager.OnPageChangeListener {
	
	/** The activity. */
	final FirstOpenActivity activity;

	public FirstOpenPageChangeListener(FirstOpenActivity activity) {
		this.activity = activity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected
	 * (int)
	 */
	@Override
	public void onPageSelected(int index) {

		// change indicator image
		activity.updateIndicator(index);

		// The end button appears only on the last page and hides again on swiping back; with 3
		// pages it shows at index 2.
		if (index == activity.pages.size() - 1) {
			activity.endButton.setVisibility(View.VISIBLE);
		} else {
			activity.endButton.setVisibility(View.GONE);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled
	 * (int, float, int)
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged
	 * (int)
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
