/*
 * Moves the tab indicator while pages are dragged, and loads a page once it is selected, after
 * hiding the keyboard.
 */
package com.zalmeza.app.home;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

class MoneyPageChangeListener implements ViewPager.OnPageChangeListener {
	final MoneyFragment owner;

	MoneyPageChangeListener(MoneyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		int offset = 0;
		if (positionOffset != 0) {
			// The margin is the indicator width times the drag fraction: a 540-pixel indicator at
			// offset 0.5 gets a 270-pixel left margin. New params keep it aligned to the parent's
			// bottom.
			offset = (int) (owner.tabIndicator.getLayoutParams().width * positionOffset);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(owner.tabIndicator.getLayoutParams().width, owner.tabIndicator.getLayoutParams().height);
			params.leftMargin = offset;
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			owner.tabIndicator.setLayoutParams(params);
		}
	}

	@Override
	public void onPageSelected(int position) {
		owner.hideKeyboard();

		owner.currentTab = position;
		owner.loadCurrentFragment();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
