/*
 * Opens the tapped banner's link in BrowserActivity, passing its title and URL and setting
 * needShare.
 */
package com.zalmeza.app.home;

import android.os.Bundle;

import com.zalmeza.app.activities.BrowserActivity;
import com.zalmeza.app.views.ItemClickListenerInterface;

class BannerClickListener implements ItemClickListenerInterface {
	final IndexFragment owner;

	BannerClickListener(IndexFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(int position) {
		Bundle bundle = new Bundle();
		// position indexes owner.banners, which BannerLoadTask fills in the same order as the
		// images the banner view shows.
		bundle.putString("title", owner.banners.get(position).get("title"));
		bundle.putString("URL", owner.banners.get(position).get("url"));
		bundle.putBoolean("needShare", true);
		owner.openActivity(BrowserActivity.class, bundle);
	}
}
