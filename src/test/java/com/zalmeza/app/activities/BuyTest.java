/*
 * Purchase flows against the local server. A customer is seeded with a balance and a card state,
 * and the product page is opened directly with its intent extras. Buy is pressed and the buy form
 * is filled in. The results are then checked on screen, in the backend's user and product records,
 * in toasts and in dialogs. P1002 is the regular product bought throughout, and P1001 is refused
 * once the user has bought before.
 */
package com.zalmeza.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.user.AddBankCardActivity;
import com.zalmeza.app.activities.user.OrderActivity;
import com.zalmeza.app.activities.user.OrderDetailsActivity;
import com.zalmeza.stub.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class BuyTest extends AppDriver {
    /** Opens the product from the money tab's list and presses buy. */
    private static void pressBuy(String productCode) {
        Intent intent = new Intent().putExtra("ProductInfoActivityID", productCode)
                .putExtra("ProductInfoActivityJtyh", "0").putExtra("ProductInfoActivityBm", "");
        ProductInfoActivity info = Robolectric.buildActivity(ProductInfoActivity.class, intent).setup().get();
        // Buy is pressed only once the product has loaded and the button has become clickable.
        waitFor(() -> info.product != null && info.buyButton.isClickable());
        info.buyButton.performClick();
    }

    private static ProductBuyActivity buyForm(String amount, String password) {
        ProductBuyActivity buy = next(ProductBuyActivity.class);
        // Waits until the form has both the product and the account balance, since the amount
        // checks depend on them.
        waitFor(() -> buy.product != null && buy.accountBalance != null);
        type(buy, R.id.et_apb_money, amount);
        type(buy, R.id.et_apb_pwd, password);
        tap(buy, R.id.btn_apb_buy);
        return buy;
    }

    /** Waits for the one order listed and taps it; the list's first row is the pull header. */
    private static void openFirstOrder(OrderActivity orders) {
        // The rows are held by the ListView inside the pull-to-refresh wrapper, not by the wrapper
        // itself.
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.ptrl_ao)).getRefreshableView();
        // Only real rows are counted: one order with one header gives an adapter count of 2, which
        // less the header is 1.
        waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        // The position equal to the header count is the first row after the headers, that is, the
        // order.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
    }

    @Test
    public void purchaseLowersTheBalanceAndShowsInMyOrders() throws Exception {
        // A 50000 balance with a bound, verified card, so nothing stops the purchase before the
        // form.
        Backend.User user = customer("50000", "verified");
        pressBuy("P1002");
        buyForm("10000", "135790");
        ProductBuySuccessActivity done = next(ProductBuySuccessActivity.class);
        assertEquals("10000.00元", text(done.findViewById(R.id.tv_apbs_one)));
        // compareTo is used because BigDecimal.equals also compares scale, and 40000.00 is not
        // equal to 40000 under equals.
        assertEquals(0, user.balance.compareTo(new BigDecimal("40000")));
        // The product's remaining amount, 620000 as ProductInfoTest reads it, less the 10000 just
        // bought.
        assertEquals("610000", server.backend.product("P1002").getString("SYSL"));

        tap(done, R.id.btn_apbs_right);
        // The main screen opened under the orders is the running one, brought back to the front.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0).launchMode);
        // next picks the orders screen out of the fired intents by class, whatever else the button
        // started.
        openFirstOrder(next(OrderActivity.class));
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        assertEquals("稳盈90天", text(details.findViewById(R.id.tv_aod_name)));
        assertEquals("10000.00元", text(details.findViewById(R.id.tv_aod_price)));
    }

    @Test
    public void orderDetailsOpenTheProductsAgreement() throws Exception {
        customer("50000", "verified");
        pressBuy("P1002");
        buyForm("10000", "135790");
        next(ProductBuySuccessActivity.class);
        // This time the orders screen is built directly, rather than reached through the success
        // page's button.
        openFirstOrder(Robolectric.buildActivity(OrderActivity.class).setup().get());
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        View agreement = details.findViewById(R.id.tv_aod_user_label);
        assertEquals(View.VISIBLE, agreement.getVisibility());
        agreement.performClick();
        assertEquals("《稳盈90天》认购协议", next(BrowserActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void buyingWithoutABoundCardOffersToAddOne() throws Exception {
        // A null card leaves no card bound, so pressing buy brings up the offer to bind one
        // instead of the form.
        customer("50000", null);
        pressBuy("P1002");
        assertEquals("您还没有绑定银行卡，是否现在绑定？", text(dialog(), R.id.dialog_message));
        click(dialog(), R.id.dialog_ok);
        next(AddBankCardActivity.class);
    }

    @Test
    public void amountsOutsideTheRulesAndAWrongTradePasswordAreRefused() throws Exception {
        Backend.User user = customer("5000", "verified");
        pressBuy("P1002");
        // A 5000 balance sets the bounds: 500 is below the 1000 minimum and 6000 is above the
        // balance. 3000 passes both, so only the wrong trade password remains to refuse it.
        ProductBuyActivity buy = buyForm("500", "135790");
        assertEquals("认购金额应大于1000.00元", ShadowToast.getTextOfLatestToast());
        type(buy, R.id.et_apb_money, "6000");
        tap(buy, R.id.btn_apb_buy);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        type(buy, R.id.et_apb_money, "3000");
        type(buy, R.id.et_apb_pwd, "000000");
        tap(buy, R.id.btn_apb_buy);
        assertEquals("交易密码错误", text(dialog(), R.id.dialog_message));
        // None of the three attempts creates an order.
        assertEquals(0, user.orders.size());
    }

    @Test
    public void newcomerProductIsRefusedToAnOldUser() throws Exception {
        customer("50000", "verified");
        pressBuy("P1002");
        // The first purchase makes this user an existing buyer, so P1001 is then refused.
        buyForm("10000", "135790");
        next(ProductBuySuccessActivity.class);

        pressBuy("P1001");
        assertTrue(text(dialog(), R.id.dialog_message).startsWith("亲，您已是平台老用户咯"));
    }
}
