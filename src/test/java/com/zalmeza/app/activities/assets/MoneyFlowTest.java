/*
 * Drives deposits, withdrawals, card choice and the account figures through the real screens
 * against a stub backend, then reads the backend's User to check balances and records. Most tests
 * make a customer with a balance and a card state, open a screen and go through fill, which types
 * the amount, the trade password and the SMS code and then confirms. A dialog then asks for a
 * final OK before the result message shows. Amounts are compared as BigDecimal values, so a
 * balance kept as "2000.00" still matches "2000".
 */
package com.zalmeza.app.activities.assets;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.adapter.BankCardSelectAdapter;
import com.zalmeza.app.beans.BankCard;
import com.zalmeza.app.beans.TransactionRecord;
import com.zalmeza.stub.Backend;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoneyFlowTest extends AppDriver {
    /**
     * compareTo ignores scale, so 2000.00 equals "2000" here, where BigDecimal.equals would report
     * them different.
     */
    private static boolean same(BigDecimal a, String b) {
        return a.compareTo(new BigDecimal(b)) == 0;
    }

    /** Picks the first card, types the amount and trade password, asks for and types the SMS code. */
    private void fill(android.app.Activity screen, int[] ids, String amount, String code) {
        // ids is RECHARGE or CASH, used by index: card list, amount, trade password, code button,
        // code field, confirm button. The list must hold exactly one card row before anything is
        // typed, so the customer's card has loaded by then.
        waitFor(() -> ((android.widget.ListView) screen.findViewById(ids[0])).getAdapter().getCount() == 1);
        type(screen, ids[1], amount);
        type(screen, ids[2], "135790");
        tap(screen, ids[3]);
        // The stub holds a code only after the code button has been tapped. A null code argument
        // means the sent code is typed; any other value is typed as given, so a wrong code can be
        // tried.
        waitFor(() -> smsCode(PHONE) != null);
        type(screen, ids[4], code == null ? smsCode(PHONE) : code);
        tap(screen, ids[5]);
    }

    /**
     * The order must match fill's indices 0 to 5; swapping two entries would type into the wrong
     * field or tap the wrong button.
     */
    private static final int[] RECHARGE = {R.id.lv_ar_bank, R.id.et_ar_money, R.id.et_ar_pwd, R.id.btn_ar_get_vertify,
            R.id.et_ar_vertify, R.id.btn_ar_ok};
    private static final int[] CASH = {R.id.lv_ac_bank, R.id.et_ac_money, R.id.et_ac_pwd, R.id.btn_ac_get_vertify,
            R.id.et_ac_vertify, R.id.btn_ac_ok};

    @Test
    public void rechargeFromTheAccountTabRaisesTheBalance() throws Exception {
        Backend.User user = customer("0", "verified");
        MainActivity main = launch();
        click(dialog(), R.id.dialog_ok);
        tap(main, R.id.rl_am_dock_person);
        tap(main, R.id.tv_fp_balance_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        // The row for adding a card is expected on screen alongside the listed card.
        assertEquals(true, recharge.findViewById(R.id.ll_ar_add_bank).isShown());
        fill(recharge, RECHARGE, "2000", null);
        click(dialog(), R.id.dialog_ok);
        assertEquals("充值成功", text(dialog(), R.id.dialog_message));
        assertEquals(true, same(user.balance, "2000"));
        // The backend's first record is this deposit, with type "3", the same type the record test
        // below gives to deposits.
        assertEquals("3", user.records.get(0).getString("lx"));
    }

    @Test
    public void withdrawalLowersTheBalance() throws Exception {
        Backend.User user = customer("1000", "verified");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        // The balance is shown with two decimals, so 1000 is waited for as "1000.00".
        waitFor(() -> text(cash.findViewById(R.id.tv_ac_balance)).equals("1000.00"));
        assertEquals(true, cash.findViewById(R.id.ll_ac_add_bank).isShown());
        fill(cash, CASH, "500", null);
        click(dialog(), R.id.dialog_ok);
        assertEquals("提现申请已提交", text(dialog(), R.id.dialog_message));
        assertEquals(true, same(user.balance, "500"));
    }

    @Test
    public void withdrawalsPastTheFreeOnesPayTheFee() throws Exception {
        Backend.User user = customer("1000", "verified");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        // Three withdrawals (type "4") dated now use up the free ones, so the fee field is
        // expected to show "2".
        for (int i = 0; i < 3; i++) {
            user.records.add(new JSONObject().put("lx", "4").put("je", "1.00").put("fssj", now));
        }
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        waitFor(() -> text(cash.findViewById(R.id.tv_ac_sxf)).equals("2"));
        // 999 plus the fee of 2 is 1001, which is more than the 1000 balance, so the request is
        // refused with a toast before any code is sent.
        type(cash, R.id.et_ac_money, "999");
        tap(cash, R.id.btn_ac_get_vertify);
        assertEquals("提现金额超出可用余额", ShadowToast.getTextOfLatestToast());
        fill(cash, CASH, "100", null);
        click(dialog(), R.id.dialog_ok);
        assertEquals("提现申请已提交", text(dialog(), R.id.dialog_message));
        // 1000 - 100 - fee 2 = 898: the fee is taken from the balance on top of the amount
        // withdrawn.
        assertEquals(true, same(user.balance, "898"));
    }

    @Test
    public void rechargeUnderTheMinimumOrWithAWrongCodeIsRefused() throws Exception {
        Backend.User user = customer("0", "verified");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> ((android.widget.ListView) recharge.findViewById(R.id.lv_ar_bank)).getAdapter().getCount() == 1);
        type(recharge, R.id.et_ar_money, "999");
        tap(recharge, R.id.btn_ar_get_vertify);
        // 999 is one below the 1000 minimum and is refused with a toast.
        assertEquals("充值金额不能少于1000元", ShadowToast.getTextOfLatestToast());

        // The code passed in is chosen to differ from what the stub holds when this line runs, so
        // the refusal comes from the code.
        fill(recharge, RECHARGE, "1000", "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        click(dialog(), R.id.dialog_ok);
        assertEquals("验证码错误", text(dialog(), R.id.dialog_message));
        // A refused code must leave the balance untouched at 0.
        assertEquals(true, same(user.balance, "0"));
    }

    @Test
    public void withNoVerifiedCardTheListTakesNoRoomAndConfirmingAsksForACard() throws Exception {
        customer("1000", "pending");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // With no verified card there is no row to wait for, so the closing of the progress dialog
        // is taken as the sign that the card request has answered.
        waitFor(() -> !CircleProgressDialog.getInstance().getDialog().isShowing());
        // A pending card gets no row, and the list is given zero height instead of leaving an
        // empty area.
        assertEquals(0, recharge.bankListView.getLayoutParams().height);
        type(recharge, R.id.et_ar_money, "2000");
        type(recharge, R.id.et_ar_pwd, "135790");
        type(recharge, R.id.et_ar_vertify, "123456");
        // Every other field is filled, so the missing card is the one reason left for the toast;
        // the same holds for CashActivity below.
        tap(recharge, R.id.btn_ar_ok);
        assertEquals("请选择银行卡后再进行操作", ShadowToast.getTextOfLatestToast());

        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        waitFor(() -> text(cash.findViewById(R.id.tv_ac_balance)).equals("1000.00"));
        type(cash, R.id.et_ac_money, "100");
        type(cash, R.id.et_ac_pwd, "135790");
        type(cash, R.id.et_ac_vertify, "123456");
        tap(cash, R.id.btn_ac_ok);
        assertEquals("请选择银行卡后再进行操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardRowReboundToAnotherCardAsksForThatCardsIcon() {
        String cmb = "https://m.service.example:21900/img/bank_cmb.png";
        String ccb = "https://m.service.example:21900/img/bank_ccb.png";
        List<?> cards = BankCard.parseList("{\"ANSWERS\":[{\"ANS_COMM_DATA\":[[{\"BANK_ICON\":\"" + cmb
                + "\",\"BANK_CARD_NUM\":\"" + CARD + "\"},{\"BANK_ICON\":\"" + ccb + "\",\"BANK_CARD_NUM\":\"6217000000001234\"}]]}]}");
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        BankCardSelectAdapter adapter = new BankCardSelectAdapter(RuntimeEnvironment.getApplication(), cards, false);
        // The row built for position 0, with the cmb icon, is passed back as convertView for
        // position 1, as a ListView does when it recycles rows. The icon request must then switch
        // to ccb.
        View row = adapter.getView(0, null, list);
        adapter.setSelectedPosition(1);
        adapter.getView(1, row, list);
        // startsWith is used because the loader's key for a view adds a size suffix to the URI.
        assertEquals(true, ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(R.id.iv_ibs_icon)).startsWith(ccb));
    }

    @Test
    public void balanceDetailsBreakTheTotalDown() throws Exception {
        Backend.User user = customer("1500", "verified");
        // One holding with quantity 10000 and an expected yield of 78.90; the "yjnh" value 7.20
        // does not appear in the totals asserted below.
        user.orders.add(new JSONObject().put("cysl", "10000").put("yjsy", "78.90").put("yjnh", "7.20").put("dqsj", "29990101"));
        BalanceDetailsActivity details = Robolectric.buildActivity(BalanceDetailsActivity.class).setup().get();
        // 1500 balance + 10000 + 78.90 = 11578.90.
        waitFor(() -> text(details.findViewById(R.id.tv_abd_total)).equals("11578.90"));
        tap(details, R.id.rl_abd_total);
        BalanceDetailsTotalActivity total = next(BalanceDetailsTotalActivity.class);
        waitFor(() -> text(total.findViewById(R.id.tv_abdt_usable)).startsWith("1500.00"));
        // The part apart from the usable balance is 10000 + 78.90 = 10078.90; startsWith lets a
        // unit follow the number.
        assertEquals(true, text(total.findViewById(R.id.tv_abdt_dhk)).startsWith("10078.90"));
    }

    @Test
    public void recordsFollowTheMonthPicked() throws Exception {
        Backend.User user = customer("0", "verified");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Day 15 at 10:00 keeps the record well inside last month, whatever today's date is.
        String lastMonth = new SimpleDateFormat("yyyy-MM-15 10:00:00").format(last.getTime());
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        user.records.add(new JSONObject().put("lx", "3").put("je", "3000.00").put("fssj", lastMonth).put("bz", "账户充值"));
        user.records.add(new JSONObject().put("lx", "3").put("je", "1000.00").put("fssj", today).put("bz", "账户充值"));
        user.records.add(new JSONObject().put("lx", "4").put("je", "200.00").put("fssj", today).put("bz", "提现"));

        TradeRecordActivity records = Robolectric.buildActivity(TradeRecordActivity.class,
                new Intent().putExtra("type", 1).putExtra("title", "充值记录")).setup().get();
        // Type 1 lists this month's deposits, so of the three records only today's 1000.00 deposit
        // shows. The 3000.00 deposit is from last month and the 200.00 is a withdrawal.
        waitFor(() -> records.records.size() == 1);
        assertEquals("1000.00", ((TransactionRecord) records.records.get(0)).getAmount());

        tap(records, R.id.btn_right);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Stepping the year up from the current year must leave it unchanged, so the picker cannot
        // go past this year.
        tap(records, R.id.ib_lds_year_up);
        assertEquals(String.valueOf(thisYear), text(records.findViewById(R.id.tv_lds_year)));
        // In January, last month falls in the previous year, so the year is stepped down once.
        if (last.get(Calendar.YEAR) != thisYear) {
            tap(records, R.id.ib_lds_year_down);
        }
        // The months stand four to a row.
        int month = last.get(Calendar.MONTH);
        ((TableRow) ((TableLayout) records.findViewById(R.id.tl_lds)).getChildAt(month / 4)).getChildAt(month % 4).performClick();
        tap(records, R.id.tv_lds_ok);
        // Confirming hides the picker and reloads the list for the month picked, which should show
        // only the 3000.00 deposit.
        assertEquals(View.GONE, records.dateSelect.getVisibility());
        waitFor(() -> records.records.size() == 1
                && ((TransactionRecord) records.records.get(0)).getAmount().equals("3000.00"));
    }
}
