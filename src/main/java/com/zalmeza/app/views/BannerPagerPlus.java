/*
 * Image banner that loops. setBannerUrlList pads the URL list with wrap-around copies, builds an
 * ImageView page for each padded URL and one indicator dot per real item, and hands the pages to
 * BannerPagerAdapter. Helper classes use the package-visible state: BannerAutoScroll moves
 * currentPage and the pager, and BannerItemClickListener reads onBannerClickListener. init must
 * run before setBannerUrlList, because init creates the pager and the indicator layout.
 */
package com.zalmeza.app.views;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalmeza.app.R;
import com.welvirio.lib.util.DisplayUtils;
import com.welvirio.lib.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerPlus extends RelativeLayout {

    public ViewPager pager;
    public LinearLayout indicatorLayout;
    ItemClickListenerInterface onBannerClickListener;
    public List imageViews = new ArrayList();
    public List pageUrls = new ArrayList();
    private boolean autoPlay = true;
    /**
     * Pager position counted over the padded pages, so 1 is the first real item.
     */
    int currentPage = 0;
    public Handler handler = new Handler();

    Runnable autoScrollTask = new BannerAutoScroll(this);

    public BannerPagerPlus(Context context) {
        super(context);
    }

    public BannerPagerPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerPagerPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private ImageView getImageView() {
        ImageView imageView = new ImageView(getContext());
        return imageView;
    }

    OnClickListener itemClickListener = new BannerItemClickListener(this);

    public void init() {
        pager = new ViewPager(getContext());
        indicatorLayout = new LinearLayout(getContext());

        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = 20;

        pager.setId(0);
        indicatorLayout.setId(1);

        indicatorLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        pager.setOnPageChangeListener(new BannerPageChangeListener(this));

        addView(pager, pagerParams);
        addView(indicatorLayout, indicatorParams);

        // Height is 12/25 of the screen width: a screen 1080 px wide gives 518 px. This needs
        // layout params already set on this view, so init must run once the view has them.
        getLayoutParams().height = DisplayUtils.getScreenWidth(getContext()) * 12 / 25;
    }

    public void updateIndicator(int currentPage) {
        if (imageViews.size() == 0) {
            return;
        }
        // Wraps any page count onto the dots: page 4 with 3 dots highlights dot 1. The empty check
        // above keeps this from dividing by zero.
        int currentPos = currentPage % imageViews.size();
        for (int i = 0; i < imageViews.size(); i++) {
            ((ImageView) imageViews.get(i)).setBackgroundResource(R.drawable.bg_circle_banner);
        }
        ((ImageView) imageViews.get(currentPos)).setBackgroundResource(R.drawable.bg_circle_banner_on);
    }

    public void startAutoScroll() {
        // Clearing any pending run first means that calling this twice still schedules one run
        // from here, 3000 ms later.
        stopAutoScroll();
        handler.postDelayed(autoScrollTask, 3000);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    public ItemClickListenerInterface getOnBannerClickListener() {
        return onBannerClickListener;
    }

    public void setBannerUrlList(List<String> bannerUrlList) {
        pager.removeAllViews();
        indicatorLayout.removeAllViews();

        for (ImageView iv : (List<ImageView>) imageViews) {
            iv.setImageBitmap(null);
        }
        imageViews.clear();
        if (bannerUrlList.size() > 1) {
            pageUrls.clear();
            // With two or more URLs, a copy of the last goes in front and a copy of the first goes
            // at the end, so [A,B,C] becomes [C,A,B,C,A].
            pageUrls.add(bannerUrlList.get(bannerUrlList.size() - 1));
            pageUrls.addAll(bannerUrlList);
            pageUrls.add(bannerUrlList.get(0));
        } else if (bannerUrlList.size() == 1) {
            // A single URL is tripled to [A,A,A], so a front copy and a back copy still exist; an
            // empty list leaves no pages.
            pageUrls.clear();
            pageUrls.addAll(bannerUrlList);
            pageUrls.addAll(bannerUrlList);
            pageUrls.addAll(bannerUrlList);
        } else {
            pageUrls.clear();
        }
        try {
            pager.setOffscreenPageLimit(pageUrls.size());
        } catch (Exception e) {

        }
        currentPage = 1;
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(getContext(), 8.0F), DisplayUtils.dipToPx(getContext(), 8.0F));
        indicatorParams.leftMargin = 20;
        imageViews.clear();
        // The two padding pages get no dot: 5 padded pages give 3 dots, [A,A,A] gives 1, and an
        // empty list gives none.
        for (int i = 0; i < pageUrls.size() - 2; i++) {
            imageViews.add(getImageView());
            indicatorLayout.addView((View) imageViews.get(i), indicatorParams);
        }

        List views = new ArrayList();
        ImageView imageView;
        String url;
        for (int i = 0; i < pageUrls.size(); i++) {
            url = (String) pageUrls.get(i);
            imageView = new ImageView(getContext());

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderHelper.getInstance().display(url, imageView);

            // Tags map each page to its real index: middle pages get i-1, the front copy gets the
            // last real index (size-3) and the back copy gets 0, so for [C,A,B,C,A] the tags are
            // 2,0,1,2,0.
            if (i > 0 && i < pageUrls.size() - 1) {
                imageView.setTag(i - 1);
            } else if (i == 0) {
                imageView.setTag(pageUrls.size() - 3);
            } else {
                imageView.setTag(0);
            }

            imageView.setBackgroundResource(R.drawable.bg_btn_white);
            views.add(imageView);
        }
        BannerPagerAdapter adapter = new BannerPagerAdapter(this, views);

        pager.setAdapter(adapter);

        updateIndicator(0);
        pager.setCurrentItem(1, false);

        // autoPlay is flipped after the first start, so only the first call here starts
        // auto-scrolling.
        if (autoPlay) {
            startAutoScroll();
            autoPlay = !autoPlay;
        }
    }

    public void setOnBannerClickListener(ItemClickListenerInterface onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

}
