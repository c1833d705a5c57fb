/*
 * Drives login, registration, password reset and change, login history and the account tab through
 * the real screens against the stub backend. It checks both what the app keeps (MyApplication's
 * login state and user info, and UserPrefs) and what the backend holds. The helpers chain:
 * accountTab launches the main screen and closes its notice, loginScreen goes on from there to
 * LoginActivity, and logIn fills in and submits that screen. A successful login is recognised by
 * CreateGesturePasswordActivity starting next.
 */
package com.zalmeza.app.activities.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.activities.SettingActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.utils.UserPrefs;
import com.zalmeza.stub.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppDriver {
    /**
     * Hides the inherited PHONE in this class, so every user made here has this number.
     */
    private static final String PHONE = "13800000002";

    /** The main screen's account tab, with the notice closed. */
    private static MainActivity accountTab() {
        MainActivity main = launch();
        // The main screen opens with a notice dialog, which must be closed before the dock can be
        // tapped.
        click(dialog(), R.id.dialog_ok);
        tap(main, R.id.rl_am_dock_person);
        return main;
    }

    private static LoginActivity loginScreen() {
        tap(accountTab(), R.id.btn_fp_login);
        return next(LoginActivity.class);
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_al_phone, phone);
        type(login, R.id.et_al_pwd, password);
        tap(login, R.id.btn_al_login);
    }

    /** One finger on the main screen's window, from one point to the other in ten steps. */
    private static void touch(MainActivity main, float x, float fromY, float toY) {
        // Events go to the decor view, so they reach whatever view lies under the point, as a real
        // finger's would.
        View window = main.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Each step moves a tenth of the way, 20 ms apart. For example, going from 0.5h to
            // 0.1h, step 5 is at 0.3h at 100 ms.
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        // The finger rests before it lifts, so nothing flings on.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_MOVE, x, toY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, x, toY, 0));
        // Runs the main looper, so scrolls and clicks posted by the touch have taken effect before
        // the caller checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void registeredUserLogsInWithThatPasswordOnly() {
        LoginActivity login = loginScreen();
        tap(login, R.id.tv_al_register);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_ar_phone, PHONE);
        type(register, R.id.et_ar_pwd, "abc123");
        tap(register, R.id.btn_ar_next);
        // The second part of the form, with the code field, appears only once the code request has
        // answered.
        waitFor(() -> register.findViewById(R.id.ll_ar_two).getVisibility() == View.VISIBLE);
        type(register, R.id.et_ar_vertify, smsCode(PHONE));
        tap(register, R.id.btn_ar_register);
        // Finishing registration returns to the same LoginActivity, which is used below.
        waitFor(register::isFinishing);

        // This password differs from the registered one in its last character only, and must be
        // refused with the error dialog and no login.
        logIn(login, PHONE, "abc124");
        assertEquals("手机号或密码错误", text(dialog(), R.id.dialog_message));
        assertFalse(MyApplication.getInstance().isLoggedIn());
        click(dialog(), R.id.dialog_ok);
        logIn(login, PHONE, "abc123");
        next(CreateGesturePasswordActivity.class);
        assertTrue(MyApplication.getInstance().isLoggedIn());
        assertEquals(PHONE, MyApplication.getInstance().getUserInfo().getLoginAccount());
        // Neither the password sent nor the answer carrying the account reaches the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> String.valueOf(log.msg).contains("abc123")
                || String.valueOf(log.msg).contains(PHONE)));
    }

    @Test
    public void loginHistoryPrefillsTheLastNumberAndFillsInAPickedOne() {
        server.backend.addUser(PHONE, "abc123");
        server.backend.addUser("13800000003", "abc123");
        // Two logins on separate screens leave two numbers in the history.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(first, PHONE, "abc123");
        next(CreateGesturePasswordActivity.class);
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(second, "13800000003", "abc123");
        next(CreateGesturePasswordActivity.class);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh login screen is prefilled with the number used last.
        assertEquals("13800000003", text(login.findViewById(R.id.et_al_phone)));
        tap(login, R.id.ib_al_history);
        ListView history = login.findViewById(R.id.lv_al_history);
        assertEquals(2, history.getAdapter().getCount());
        // Position 0 holds PHONE, the first number logged in. Picking it fills the field and
        // closes the list.
        history.performItemClick(null, 0, 0);
        assertEquals(PHONE, text(login.findViewById(R.id.et_al_phone)));
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void forgottenPasswordIsResetBySmsThenLogsIn() {
        server.backend.addUser(PHONE, "old123");
        LoginActivity login = loginScreen();
        tap(login, R.id.tv_al_forget);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        resetBySms(forget, "new456");
        // The reset keeps the new password in UserPrefs before any login is made with it.
        assertEquals("new456", UserPrefs.getLoginPwd(login));

        logIn(login, PHONE, "new456");
        next(CreateGesturePasswordActivity.class);
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        server.backend.addUser(PHONE, "old123");
        storeLogin(PHONE, "old123", "");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.rl_as_login_pwd);
        ChangePwdActivity change = next(ChangePwdActivity.class);
        type(change, R.id.et_acp_pwd, "old123");
        type(change, R.id.et_acp_newpwd, "new456");
        type(change, R.id.et_acp_repwd, "new456");
        tap(change, R.id.btn_acp_commit);
        waitFor(change::isFinishing);
        // The new password is kept in UserPrefs as well as on the server, and the login below
        // checks the server side.
        assertEquals("new456", UserPrefs.getLoginPwd(RuntimeEnvironment.getApplication()));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, PHONE, "new456");
        next(CreateGesturePasswordActivity.class);
    }

    @Test
    public void accountTabShowsTheUsersFiguresWhileLoggedInAndLogsOut() throws Exception {
        Backend.User user = server.backend.addUser(PHONE, "abc123");
        user.tradeAccount = "T0002";
        user.balance = new BigDecimal("1500");
        user.orders.add(new JSONObject().put("cysl", "10000").put("yjsy", "78.90").put("yjnh", "7.20")
                .put("dqsj", "29990101"));
        MainActivity main = accountTab();
        // While logged out, the overflow covers the tab and the login prompt stands where the
        // number would be.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_fp_overflow).getVisibility());
        assertEquals("登录开启我的财富", text(main.findViewById(R.id.tv_fp_number)));
        // The ad opens after the notice and is closed before any swiping.
        waitFor(() -> main.findViewById(R.id.rl_am_ad_overflow).getVisibility() == View.VISIBLE);
        tap(main, R.id.ib_am_ad);
        int height = main.getWindow().getDecorView().getHeight();
        // Two upward swipes, each over 40% of the window height, come before the manager row's
        // position is read.
        touch(main, 100, height * 0.5f, height * 0.1f);
        touch(main, 100, height * 0.5f, height * 0.1f);
        int[] manager = new int[2];
        main.findViewById(R.id.rl_fp_my_manager).getLocationInWindow(manager);
        // A touch with no movement, 20 px inside the manager row, acts as a tap; while logged out
        // it must start no activity.
        touch(main, manager[0] + 20, manager[1] + 20, manager[1] + 20);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The login is set up by storing it and setting the flag directly, without going through
        // LoginActivity.
        storeLogin(PHONE, "abc123", "T0002");
        MyApplication.getInstance().setLoggedIn(true);
        // Switching to the index tab and back makes the account tab read the new login state.
        tap(main, R.id.rl_am_dock_index);
        tap(main, R.id.rl_am_dock_person);
        // 1500 + 10000 + 78.90 = 11578.90; the yjnh value 7.20 is not part of the total.
        waitFor(() -> text(main.findViewById(R.id.tv_fp_total)).equals("11578.90"));
        assertEquals("1500.00", text(main.findViewById(R.id.tv_fp_balance)));
        // The number is masked: the first three and last four digits are kept and the middle four
        // starred.
        assertEquals("138****0002", text(main.findViewById(R.id.tv_fp_number)));
        assertEquals(View.GONE, main.findViewById(R.id.ll_fp_overflow).getVisibility());
        tap(main, R.id.rl_fp_setting);
        next(SettingActivity.class);

        // Exit asks for confirmation in a dialog before logging out.
        tap(main, R.id.btn_fp_exit);
        click(dialog(), R.id.dialog_ok);
        assertFalse(MyApplication.getInstance().isLoggedIn());
        // Logging out drops the user info altogether, not just the flag.
        assertNull(MyApplication.getInstance().getUserInfo());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_fp_overflow).getVisibility());
    }

    @Test
    public void screensCheckTheirInputBeforeAsking() {
        server.backend.addUser(PHONE, "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits is too short for a phone number and is refused by a toast.
        logIn(login, "1380000", "abc123");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        storeLogin(PHONE, "old123", "");
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(change, R.id.et_acp_pwd, "old123");
        type(change, R.id.et_acp_newpwd, "new456");
        // The confirmation differs from the new password in its last digit.
        type(change, R.id.et_acp_repwd, "new457");
        tap(change, R.id.btn_acp_commit);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_ar_phone, "13800000009");
        type(register, R.id.et_ar_pwd, "abc123");
        tap(register, R.id.btn_ar_next);
        waitFor(() -> smsCode("13800000009") != null);
        // The code typed is chosen to differ from the one the stub sent.
        type(register, R.id.et_ar_vertify, smsCode("13800000009").equals("000000") ? "111111" : "000000");
        tap(register, R.id.btn_ar_register);
        assertEquals("验证码错误", text(dialog(), R.id.dialog_message));
        // A refused code must create no user on the backend.
        assertNull(server.backend.user("13800000009"));
    }
}
