/*
 * Checks BannerPagerPlus's looping pager on a real layout. Three URLs become five pages,
 * auto-scroll steps through the real pages and wraps back to the first, the dot for the shown
 * image is lit, and a tapped page reports a position to the listener.
 */
package com.zalmeza.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.zalmeza.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BannerPagerPlusTest {

    /**
     * Compares by constant state, because each getDrawable call returns a new drawable that shares
     * the same state.
     */
    private static boolean lit(BannerPagerPlus banner, int dot) {
        return ((View) banner.imageViews.get(dot)).getBackground().getConstantState()
                == banner.getResources().getDrawable(R.drawable.bg_circle_banner_on).getConstantState();
    }

    /** Runs frames for up to five seconds until the pager shows the page; a scroll settles on a frame. */
    private static void waitForPage(BannerPagerPlus banner, int page) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888));
        // The final assert fails the test if the page is not reached within the fifty steps.
        for (int frame = 0; frame < 50 && banner.pager.getCurrentItem() != page; frame++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            banner.draw(canvas);
        }
        assertEquals(page, banner.pager.getCurrentItem());
    }

    @Test
    public void turnsPagesAroundTheLoopAndReportsTheRealImageTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerPagerPlus banner = new BannerPagerPlus(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(banner, new FrameLayout.LayoutParams(480, 200));
        activity.setContentView(root);
        // The banner is attached at 480 by 200, matching the canvas waitForPage draws on. The
        // short idle lets anything init queued on the main looper run before URLs are set.
        banner.init();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int[] tapped = {-1};
        banner.setOnBannerClickListener(position -> tapped[0] = position);

        banner.setBannerUrlList(Arrays.asList("http://a", "http://b", "http://c"));
        // Three images give five pages, one extra at each end, and the pager starts on page 1, the
        // first real image. Page p lights dot p - 1: page 2 lights dot 1.
        assertEquals(5, banner.pager.getAdapter().getCount());
        assertEquals(1, banner.pager.getCurrentItem());

        // Auto-scroll moves one page every three seconds; after the last image it comes back to
        // the first real page rather than stopping on the copy.
        waitForPage(banner, 2);
        assertTrue(lit(banner, 1));
        waitForPage(banner, 3);
        assertTrue(lit(banner, 2));
        waitForPage(banner, 1);
        assertTrue(lit(banner, 0));

        // Finds the page view tagged 2 and clicks it. The listener records the position it is
        // passed.
        banner.pager.findViewWithTag(2).performClick();
        assertEquals(2, tapped[0]);
    }
}
