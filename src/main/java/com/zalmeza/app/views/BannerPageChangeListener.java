/*
 * Page change listener for BannerPagerPlus. It tracks the current page, updates the dot indicator
 * and, when scrolling stops, moves off the padding pages before it restarts auto-scroll.
 */
package com.zalmeza.app.views;

import android.support.v4.view.ViewPager;

/**
 * Lights the dot of the real image, and once a swipe or scroll settles on one of the two edge
 * copies, jumps without animation to the real page it copies; then queues the next auto-scroll.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerPagerPlus banner;

    BannerPageChangeListener(BannerPagerPlus banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        banner.currentPage = position;
        // Page 0 copies the last image; adding the dot count keeps the index non-negative.
        banner.updateIndicator(position - 1 + banner.imageViews.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        // With six pages (last = 5), settling on page 0 jumps to page 4 and settling on page 5
        // jumps to page 1.
        int last = banner.pageUrls.size() - 1;
        // The last > 1 check skips wrapping when there are two pages or fewer.
        if (last > 1 && banner.currentPage == 0) {
            banner.pager.setCurrentItem(last - 1, false);
        } else if (last > 1 && banner.currentPage == last) {
            banner.pager.setCurrentItem(1, false);
        }
        // Runs after every settle, whether or not a jump was made.
        banner.startAutoScroll();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
