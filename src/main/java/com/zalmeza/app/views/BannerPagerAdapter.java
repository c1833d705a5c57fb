/*
 * Pager adapter that gives ViewPager the banner's prebuilt page views by position instead of
 * creating new ones.
 */
package com.zalmeza.app.views;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per padded banner image; each page reports taps through the banner's click listener.
 */
class BannerPagerAdapter extends PagerAdapter {
    final BannerPagerPlus banner;
    final List views;

    BannerPagerAdapter(BannerPagerPlus banner, List views) {
        this.banner = banner;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the views themselves, because instantiateItem returns the view as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) views.get(position);
        // Every page shares banner.itemClickListener, which is set again each time the page is
        // added.
        view.setOnClickListener(banner.itemClickListener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only detaches the view. It stays in the list and is reused when the page comes
        // back.
        container.removeView((View) object);
    }
}
