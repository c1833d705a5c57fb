/*
 * Exercises MainActivity's home screen against the test server: the first tab's banners, hot
 * products and totals, the banners kept for when the server is down, the login prompt for a
 * logged-out purchase, and the securities tab. Most tests dismiss the dialog shown at launch
 * before touching the first fragment.
 */
package com.zalmeza.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.activities.user.LoginActivity;
import com.zalmeza.app.beans.ProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppDriver {

    /**
     * Assumes the first fragment the manager holds is the IndexFragment. The launch dialog is
     * dismissed first.
     */
    private static IndexFragment home(MainActivity main) {
        click(dialog(), R.id.dialog_ok);
        return (IndexFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void homeTabShowsTheServersBannersHotProductsAndTotals() {
        IndexFragment home = home(launch());
        // Banners, products and totals arrive on separate requests, so all three are awaited
        // together before any is checked.
        waitFor(() -> home.productAdapter.getCount() == 3 && home.banner.imageViews.size() == 3
                && text(home.totalMoneyText).length() > 0);
        assertEquals("新手福利", home.banners.get(0).get("title"));
        assertEquals("新手专享30天", ((ProductInfo) home.productAdapter.getItem(0)).getProductName());
        // 7,910,000 sold across the seed's products, and its two customer managers registered.
        assertEquals("7910000", text(home.totalMoneyText));
        assertEquals("2", text(home.totalPersonText));
    }

    @Test
    public void bannersComeFromTheLastAnswerWhileTheServerIsDown() {
        MainActivity main = launch();
        IndexFragment home = home(main);
        // The ad is the start's last request: none is left in flight when the server stops.
        waitFor(() -> home.banner.imageViews.size() == 3
                && main.findViewById(R.id.rl_am_ad_overflow).getVisibility() == View.VISIBLE);
        // With the server stopped, the new screen can only show banners kept from the earlier
        // answer; three dots mean all three came back.
        server.stop();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexFragment offline = (IndexFragment) again.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> offline.banner.imageViews.size() == 3);
    }

    @Test
    public void productTappedWhileLoggedOutAsksForALogin() {
        IndexFragment home = home(launch());
        waitFor(() -> home.productList.getChildCount() == 3);
        // The second row's buy button is tapped while nobody is logged in. Confirming the prompt
        // must open LoginActivity.
        home.productList.getChildAt(1).findViewById(R.id.btn_iip).performClick();
        AlertDialog ask = dialog();
        assertEquals("请先登录", text(ask, R.id.dialog_message));
        click(ask, R.id.dialog_ok);
        next(LoginActivity.class);
    }

    @Test
    public void securitiesTabShowsItsPage() {
        MainActivity main = launch();
        main.findViewById(R.id.rl_am_dock_zq).performClick();
        // The securities fragment is added beside the home one, so a count of 2 marks it loaded.
        // Its view's second child is the title text.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 2);
        View page = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(page.isShown());
        assertTrue(((android.widget.TextView) ((android.view.ViewGroup) page).getChildAt(1)).getText().toString().startsWith("证券业务"));
    }
}
