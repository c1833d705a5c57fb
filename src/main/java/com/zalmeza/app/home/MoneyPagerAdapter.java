/*
 * Serves the pager's pages straight from the list MoneyFragment filled, so the pager shows those
 * same instances in list order and its count follows the list's size.
 */
package com.zalmeza.app.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class MoneyPagerAdapter extends FragmentPagerAdapter {
	final MoneyFragment owner;

	List fragments;

	public MoneyPagerAdapter(MoneyFragment owner, FragmentManager fragmentManager, List fragments) {
		super(fragmentManager);
		this.owner = owner;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}
}
