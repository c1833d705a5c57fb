/*
 * Passes a click to the banner's click listener with the view's Integer tag, which
 * setBannerUrlList sets to the real item index; with no listener set, the click is ignored.
 */
package com.zalmeza.app.views;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {
    final BannerPagerPlus banner;

    BannerItemClickListener(BannerPagerPlus banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        Integer tag = (Integer) v.getTag();
        if (banner.onBannerClickListener != null) {
            banner.onBannerClickListener.onItemClick(tag);
        }
    }
}
