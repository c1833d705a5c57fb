/*
 * One auto-scroll step: advances the banner's shared currentPage and moves the pager to it; it
 * does not post itself again.
 */
package com.zalmeza.app.views;

class BannerAutoScroll implements Runnable {
    final BannerPagerPlus banner;

    BannerAutoScroll(BannerPagerPlus banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.currentPage++;
        banner.pager.setCurrentItem(banner.currentPage);
    }
}
