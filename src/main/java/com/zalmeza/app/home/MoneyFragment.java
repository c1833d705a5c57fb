/*
 * Hosts two product list pages in a ViewPager, with a tab button for each and a sliding indicator.
 * Tab clicks and swipes set currentTab and load the page that is shown. Each page's needsLoad flag
 * keeps it from loading twice until onResume sets both flags again.
 */
package com.zalmeza.app.home;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseFragment;
import com.welvirio.lib.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MoneyFragment extends BaseFragment {
	Button tabLeft, tabRight;
	View tabIndicator;
	ViewPager pager;

	MoneyLeftFragment leftFragment;
	MoneyRightFragment rightFragment;
	List fragments = new ArrayList();

	/**
	 * 0 is the left page and 1 the right; the page change listener keeps it current.
	 */
	int currentTab = 0;

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_money, null);
	}

	@Override
	public void initViews() {
		tabLeft = (Button) findView(R.id.tv_fm_tab_left);
		tabRight = (Button) findView(R.id.tv_fm_tab_right);
		tabIndicator = findView(R.id.v_fm_tab);
		pager = (ViewPager) findView(R.id.vp_fm_fragment);

		// The indicator covers one of the two tabs
		tabIndicator.getLayoutParams().width = DisplayUtils.getScreenWidth(getContext()) / 2;

		// The child fragments take their context, which their adapters and dialogs use, from their
		// host once their views are built.
		leftFragment = new MoneyLeftFragment(getContext());
		rightFragment = new MoneyRightFragment(getContext());
		fragments.add(leftFragment);
		fragments.add(rightFragment);

		pager.setAdapter(new MoneyPagerAdapter(this, getFragmentManager(), fragments));
		pager.setOnPageChangeListener(new MoneyPageChangeListener(this));

		tabLeft.setOnClickListener(new MoneyLeftTabClickListener(this));
		tabRight.setOnClickListener(new MoneyRightTabClickListener(this));
	}

	/**
	 * Returns without effect until initViews has built both pages.
	 */
	public void setLoadEnabled(boolean enabled) {
		if (leftFragment == null || rightFragment == null) {
			return;
		}

		leftFragment.needsLoad = enabled;
		rightFragment.needsLoad = enabled;
	}

	public void loadCurrentFragment() {
		// isAdded keeps loadData, which touches views and resources, from running on a page that
		// is not attached yet.
		if (currentTab == 0 && leftFragment != null && leftFragment.isAdded()) {
			leftFragment.loadData();

		} else if (currentTab == 1 && rightFragment != null && rightFragment.isAdded()) {
			rightFragment.loadData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Example: after a resume both flags are true, so the current tab reloads now and the
		// other tab reloads once when it is first shown.
		if (isAdded() && isVisible()) {
			setLoadEnabled(true);
			loadCurrentFragment();
		}
	}


}
