/*
 * Drives adding, verifying and managing bank cards for a logged-in user. Adding a card goes from
 * the form to the trade password screen, then to an amount check, where the user types the small
 * sum the stub transferred to the card, then to a success screen that leads back to the list.
 * fillCardForm covers the form part in every test. The first card also sets the trade password and
 * opens a trade account, while a later card asks for the existing trade password instead.
 */
package com.zalmeza.app.activities.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.SettingActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.BankCard;
import com.zalmeza.app.utils.UserPrefs;
import com.zalmeza.stub.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends AppDriver {
    private static AddBankCardActivity fillCardForm(String idCard, String card) {
        AddBankCardActivity add = next(AddBankCardActivity.class);
        // Both the bank and the city are waited for, so nothing is typed before they have been
        // chosen.
        waitFor(() -> add.selectedBank != null && add.selectedCity != null);
        // The tests keep the bank the spinner starts on.
        assertEquals("工商银行", picked(add.findViewById(R.id.spinner_adc_bank)));
        type(add, R.id.et_aabc_name, "张三");
        type(add, R.id.et_aabc_id_card, idCard);
        type(add, R.id.et_aabc_bank_card, card);
        type(add, R.id.et_aabc_phone, PHONE);
        tap(add, R.id.btn_aabc_next);
        return add;
    }

    @Test
    public void firstCardOpensATradeAccountAndIsVerifiedByItsAmount() {
        Backend.User user = loggedIn();
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        tap(cards, R.id.btn_right2);
        // The card number is typed with spaces, as it is printed on a card.
        fillCardForm("110101199003071233", "6222 0202 0011 2233 445");

        // With no trade password set yet, this screen asks for a new one twice.
        VertifyTradePwdActivity password = next(VertifyTradePwdActivity.class);
        type(password, R.id.et_actp_newpwd, "135790");
        type(password, R.id.et_actp_repwd, "135790");
        tap(password, R.id.btn_actp_commit);
        AddBankCardVertifyActivity2 verify = next(AddBankCardVertifyActivity2.class);
        // The stub's transfer amount is waited for, since it exists only after the form has been
        // submitted.
        waitFor(() -> transferred(CARD) != null);
        type(verify, R.id.et_aabcva_money, transferred(CARD));
        tap(verify, R.id.btn_aabcva_next);
        tap(next(AddBankCardSuccesssActivity.class), R.id.btn_aabcs_ok);

        MyBankCardActivity listed = next(MyBankCardActivity.class);
        waitFor(() -> listed.cards.size() == 1);
        // "1" marks the card as verified.
        assertEquals("1", ((BankCard) listed.cards.get(0)).getMobaoValidate());
        assertEquals(user.tradeAccount, MyApplication.getInstance().getUserInfo().getTradeAccount());
        // The new trade account is copied into the app's user info, and the password typed reaches
        // the backend.
        assertEquals("135790", user.tradePassword);
    }

    @Test
    public void pendingCardIsVerifiedFromTheList() throws Exception {
        customer("0", "pending");
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        waitFor(() -> cards.cards.size() == 1);
        ListView list = cards.findViewById(R.id.lv_ambc);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_ibc_status).getVisibility());
        assertEquals("待验证", text(row.findViewById(R.id.tv_ibc_status)));
        list.performItemClick(null, 0, 0);
        AddBankCardVertifyActivity2 verify = next(AddBankCardVertifyActivity2.class);
        // The wrong amount is picked to differ from the transferred one, whichever that is.
        type(verify, R.id.et_aabcva_money, "1.00".equals(transferred(CARD)) ? "0.99" : "1.00");
        tap(verify, R.id.btn_aabcva_next);
        // A wrong amount leaves the screen open, so a second try can be made after the dialog
        // closes.
        assertEquals("验证金额错误", text(dialog(), R.id.dialog_message));
        click(dialog(), R.id.dialog_ok);
        type(verify, R.id.et_aabcva_money, transferred(CARD));
        tap(verify, R.id.btn_aabcva_next);
        next(AddBankCardSuccesssActivity.class);
    }

    @Test
    public void tradePasswordIsChangedAndTheLoginPasswordKept() throws Exception {
        Backend.User user = customer("0", "pending");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.rl_as_trade_pwd);
        ChangeTradePwdActivity change = next(ChangeTradePwdActivity.class);
        type(change, R.id.et_actp_pwd, "135790");
        type(change, R.id.et_actp_newpwd, "246800");
        type(change, R.id.et_actp_repwd, "246800");
        tap(change, R.id.btn_actp_commit);
        waitFor(change::isFinishing);
        assertEquals("246800", user.tradePassword);
        // Changing the trade password must leave the stored login password as it was.
        assertEquals("abc123", UserPrefs.getLoginPwd(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void forgottenTradePasswordIsResetBySms() throws Exception {
        Backend.User user = customer("0", "pending");
        ChangeTradePwdActivity change = Robolectric.buildActivity(ChangeTradePwdActivity.class).setup().get();
        tap(change, R.id.tv_actp_forget);
        ForgetTradePwdActivity forget = next(ForgetTradePwdActivity.class);
        resetBySms(forget, "112233");
        assertEquals("112233", user.tradePassword);
    }

    @Test
    public void cardFormChecksTheIdAndCardNumbers() {
        loggedIn();
        tap(Robolectric.buildActivity(MyBankCardActivity.class).setup().get(), R.id.btn_right2);
        // The ID's last character is a check digit, so ending in 4 instead of 3 fails the check.
        AddBankCardActivity add = fillCardForm("110101199003071234", CARD);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_aabc_id_card, "110101199003071233");
        // Twelve digits is too short for a card number, and with a valid ID the card is the only
        // field left to fail.
        type(add, R.id.et_aabc_bank_card, "6222 0202 0011");
        tap(add, R.id.btn_aabc_next);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // The check character X passes in capitals, as it is printed.
        type(add, R.id.et_aabc_id_card, "11010519491231002X");
        // Only the ID changes here, so the card error still showing proves that the new ID passed.
        tap(add, R.id.btn_aabc_next);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondCardNeedsTheRightTradePassword() throws Exception {
        Backend.User user = customer("0", "pending");
        tap(Robolectric.buildActivity(MyBankCardActivity.class).setup().get(), R.id.btn_right2);
        // The ID is left empty, and the test expects the form to go on because the user already
        // holds a card.
        fillCardForm("", "6225 8801 2345 6789");
        VertifyTradePwdActivity password = next(VertifyTradePwdActivity.class);
        // With a trade password already set, this screen asks for the existing one.
        type(password, R.id.et_avtp_pwd, "000000");
        tap(password, R.id.btn_avtp_commit);
        assertEquals("交易密码错误", text(dialog(), R.id.dialog_message));
        click(dialog(), R.id.dialog_ok);
        type(password, R.id.et_avtp_pwd, "135790");
        tap(password, R.id.btn_avtp_commit);
        next(AddBankCardVertifyActivity2.class);
        // The second card is already on the backend once the password is accepted, before its
        // amount has been checked.
        assertEquals(2, user.cards.size());
    }
}
