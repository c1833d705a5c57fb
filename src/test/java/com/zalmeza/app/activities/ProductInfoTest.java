/*
 * Product detail screen tests. openFromHome seeds a logged-in user with a trade account and builds
 * the main screen. It then waits for three hot products on the home list, taps the buy button in
 * one row and follows the detail screen that opens. Row 1 is the 90-day product P1002 and row 2 is
 * P1003. The tests cover the countdown timer, its reload when a presale starts, the recent-buyers
 * list and the product's documents.
 */
package com.zalmeza.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.views.MoneyTimerTextView;
import com.zalmeza.stub.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProductInfoTest extends AppDriver {

    /** Logs in, opens the home tab and taps the hot product at that row. */
    private ProductInfoActivity openFromHome(int row) {
        // Unlike customer, this sets a fixed trade account directly and sets no balance or card.
        server.backend.addUser("13800000002", "abc123").tradeAccount = "T0002";
        storeLogin("13800000002", "abc123", "T0002");
        MyApplication.getInstance().setLoggedIn(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View products = main.findViewById(R.id.lv_iip_product);
        // getChildAt counts the rows on screen, so the row indices only hold once exactly three
        // are shown.
        waitFor(() -> ((android.widget.ListView) products).getChildCount() == 3);
        ((android.widget.ListView) products).getChildAt(row).findViewById(R.id.btn_iip).performClick();
        return next(ProductInfoActivity.class);
    }

    @Test
    public void detailsShowTheProductAndItsCountdown() {
        ProductInfoActivity info = openFromHome(1);
        waitFor(() -> info.product != null);
        assertEquals("稳盈90天", info.product.getProductName());
        // Non-digits are removed and the first six digits kept, so whatever formatting surrounds
        // the number does not matter.
        assertEquals("620000", text(info.findViewById(R.id.tv_api_balance)).replaceAll("[^0-9]", "").substring(0, 6));
        // It closes twenty days after the server started, a moment ago.
        assertTrue(text(info.findViewById(R.id.tv_api_timer)).matches("结束时间 (19天23时59分\\d+|20天0时0分0)秒"));
        // The details panel fills in its three document rows after the product has loaded.
        waitFor(() -> ((android.view.ViewGroup) info.findViewById(R.id.ll_api_details)).getChildCount() == 3);

        // The countdown stops while its view is off the window and goes on once it is back.
        MoneyTimerTextView timer = info.findViewById(R.id.tv_api_timer);
        android.view.ViewGroup parent = (android.view.ViewGroup) timer.getParent();
        parent.removeView(timer);
        // The timer moves the bean's system time forward as it ticks, so that value shows whether
        // it has run.
        String stopped = timer.getProductInfoBean().getSystemTime();
        // Three seconds of looper time with the view detached must leave the value unchanged;
        // after the view is added back, the same three seconds must move it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(stopped, timer.getProductInfoBean().getSystemTime());
        parent.addView(timer);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotEquals(stopped, timer.getProductInfoBean().getSystemTime());
    }

    @Test
    public void countdownReloadsTheProductWhenItStarts() throws Exception {
        JSONObject presale = server.backend.product("P1003");
        // Moves P1003's start time four seconds past now, so the page opens during the presale and
        // the start time passes during the wait.
        presale.put("QSSJ", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 4000)));
        ProductInfoActivity info = openFromHome(2);
        waitFor(() -> info.product != null);
        // The status is "0" before the start and "1" after the reload, when the timer also
        // switches from start time to end time.
        assertEquals("0", info.product.getProductStatus());
        assertTrue(text(info.findViewById(R.id.tv_api_timer)).startsWith("开始时间 0天0时0分"));
        // Both day counts are accepted because the check may land just before or just after a
        // whole-day mark.
        waitFor(() -> text(info.findViewById(R.id.tv_api_timer)).matches("结束时间 (29|30)天.*"));
        assertEquals("1", info.product.getProductStatus());
    }

    @Test
    public void recentBuyersComeFromTheProductsOrders() throws Exception {
        Backend.User buyer = server.backend.addUser("13800000005", "abc123");
        // The list must show another user's 20000 order on P1002, with the phone number masked to
        // its first three and last four digits.
        buyer.orders.add(new JSONObject().put("cpdm", "P1002").put("cysl", "20000").put("fssj", "2026-12-01 10:00:00"));
        ProductInfoActivity info = openFromHome(1);
        tap(info, R.id.rl_api_near);
        NearBuyActivity near = next(NearBuyActivity.class);
        waitFor(() -> near.adapter.getCount() == 1);
        assertEquals("用户138****0005 购买了20000元。",
                text(near.adapter.getView(0, null, near.listView).findViewById(R.id.tv_inb_title)));

        // Row 0's product has no orders, so its list shows the empty-state text instead of rows.
        ProductInfoActivity other = openFromHome(0);
        tap(other, R.id.rl_api_near);
        NearBuyActivity none = next(NearBuyActivity.class);
        waitFor(() -> none.infoText.getVisibility() == View.VISIBLE);
    }

    @Test
    public void documentOpensInTheBrowser() {
        ProductInfoActivity info = openFromHome(1);
        android.view.ViewGroup documents = info.findViewById(R.id.ll_api_details);
        waitFor(() -> documents.getChildCount() == 3);
        // Taps the third document row, whose title and body reach the browser as intent extras.
        documents.getChildAt(2).findViewById(R.id.rl_apd).performClick();
        Intent opened = next(BrowserActivity.class).getIntent();
        assertEquals("风险揭示", opened.getStringExtra("title"));
        assertTrue(opened.getStringExtra("body").contains("风险等级为R2"));
    }
}
