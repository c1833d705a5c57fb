/*
 * Base class for the app's end-to-end tests: each test gets a fresh local server and an empty list
 * of unfollowed intents, and the static helpers drive the app on Robolectric's main looper.
 * waitFor is the pacing step that the other helpers build on. It alternates idling the looper with
 * short real pauses, so that replies from the server's thread can arrive. next drains the intents
 * the app has fired, keeps the ones not yet followed across calls, and builds the requested
 * activity from its matching intent. The instance helpers read SMS codes and transfer amounts from
 * the server's log, and seed users, trade accounts and bound cards directly into the backend.
 */
package com.zalmeza.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.activities.StartActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.utils.UserPrefs;
import com.zalmeza.stub.Backend;
import com.zalmeza.stub.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against a fresh local server per test: waits for replies on the main looper,
 * follows the activities the app starts, and reads its dialogs.
 */
public abstract class AppDriver {
    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        // fired is static, so intents left over from a previous test must be cleared before the
        // next one starts.
        fired.clear();
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        // server is still null if start threw, in which case stopping is skipped.
        if (server != null) {
            server.stop();
        }
    }

    /** Lets the app run, the clock moving with it, until the condition holds (ten seconds at most). */
    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds of 20 ms of looper time give the ten-second budget on the app's clock; the 10
        // ms real pauses add up to about five seconds of wall time.
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            // Moves the paused main looper's clock on by 20 ms and runs whatever has fallen due,
            // so posted timers and delivered replies can fire.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Idling only runs the main looper and never waits for other threads, so this real
            // pause gives the server and background work time to answer.
            LockSupport.parkNanos(10_000_000L);
        }
        throw new AssertionError("timed out");
    }

    /** The intents the app has fired and no test has followed yet, oldest first. */
    private static final List<Intent> fired = new ArrayList<>();

    /**
     * Each drained intent is put at the front of newest, which reverses the order the shadow hands
     * them out in, before they are appended to fired. The first intent for the wanted class is
     * removed and returned. The others stay for later calls, so a test can follow activities in
     * any order. The result is null when nothing matches yet.
     */
    private static Intent firedFor(Class<?> type) {
        List<Intent> newest = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            newest.add(0, i);
        }
        fired.addAll(newest);
        for (Intent intent : fired) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                // The method returns right after the removal, so the for-each iterator is never
                // advanced over the changed list.
                fired.remove(intent);
                return intent;
            }
        }
        return null;
    }

    /** Starts the activity the app has asked for, once it has. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] intent = new Intent[1];
        // The lambda stores the found intent in the array so it outlives the wait; the condition
        // runs again each round, draining any newly fired intents.
        waitFor(() -> (intent[0] = firedFor(type)) != null);
        // The activity is built from the app's own intent, so its extras reach onCreate, and setup
        // takes it through to resumed.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** The message or confirm dialog now on screen, once one is (a progress dialog has no OK). */
    public static AlertDialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.dialog_ok) != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.getWindow().findViewById(id)).getText().toString();
    }

    public static void click(Dialog dialog, int id) {
        dialog.getWindow().findViewById(id).performClick();
        // Idling after the click lets work the click posted, such as a dismissal or an activity
        // start, run before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The closed spinner's picked item, once its text is seen to fit in the row. */
    public static String picked(View spinner) {
        // Idling first lets any pending layout give the selected view its real size.
        ShadowLooper.idleMainLooper();
        TextView item = (TextView) ((Spinner) spinner).getSelectedView();
        // The row's inner height must hold one line: a 48 px row with 12 px of padding above and
        // below leaves 24 px, which fails for a 26 px line height.
        assertTrue(item.getHeight() - item.getPaddingTop() - item.getPaddingBottom() >= item.getLineHeight());
        return text(item);
    }

    /** Starts the app from its launcher and follows it to the main screen. */
    public static MainActivity launch() {
        // Only setup is called here; the launcher asks for the main screen by itself, and next
        // waits for that request.
        Robolectric.buildActivity(StartActivity.class).setup();
        return next(MainActivity.class);
    }

    /** Stores what a login through the app stores: the server's answer and the password. */
    public static void storeLogin(String phone, String password, String tradeAccount) {
        // The JSON has the shape of a login reply: a result-code list and one account record
        // carrying the phone as the login account and the trade account. loggedIn passes an empty
        // trade account, and customer stores the login again once the account exists.
        MyApplication.getInstance().saveLoginInfo("{\"cljg\":[{\"code\":\"MP1B000000\"}],\"fhxx\":[{\"dlzh\":\""
                + phone + "\",\"jyzh\":\"" + tradeAccount + "\",\"gsd\":\"0001\",\"khjlbz\":\"0\"}]}");
        UserPrefs.saveLoginPwd(RuntimeEnvironment.getApplication(), password);
    }

    /** Draws a pattern through the given cells (0 to 8, row by row) with one finger. */
    public static void draw(View lockView, int... cells) {
        // The cell size comes from the view's width, so the drawing waits for layout first.
        waitFor(() -> lockView.getWidth() > 0);
        float cell = lockView.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // A cell index maps to the centre of its grid square: for cell 5 in a 300 by 300 view,
            // column 5 % 3 = 2 and row 5 / 3 = 1, giving the point (250, 150).
            float x = (cells[i] % 3 + 0.5f) * cell;
            float y = (cells[i] / 3 + 0.5f) * lockView.getHeight() / 3f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Every event shares one down time and the events are 50 ms apart; the first is a down
            // and the rest are moves.
            lockView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, action, x, y, 0));
            if (i == cells.length - 1) {
                // The up comes 10 ms after the last move, at the same point, and ends the gesture
                // there.
                lockView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The last word of the server's last log line that starts so. */
    private String lastLogged(String start) {
        String word = null;
        for (String line : server.backend.log()) {
            if (line.startsWith(start)) {
                // Each match overwrites word, so the last matching line wins. lastIndexOf gives -1
                // when there is no space, which turns into index 0 and the whole line. The result
                // is null if no line matches.
                word = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return word;
    }

    /** The last SMS code the server's gateway sent to the phone. */
    public String smsCode(String phone) {
        // The trailing space in the prefix stops one phone number from matching a longer number
        // that begins with it.
        return lastLogged("sms " + phone + " ");
    }

    /** The small amount the server sent to a card just bound. */
    public String transferred(String card) {
        return lastLogged("transfer " + card + " ");
    }

    public static final String PHONE = "13800000002";
    public static final String CARD = "6222020200112233445";

    /** A registered user, logged in. */
    public Backend.User loggedIn() {
        // The backend user and the stored login share the same phone and password, so the app's
        // requests match the backend's records.
        Backend.User user = server.backend.addUser(PHONE, "abc123");
        storeLogin(PHONE, "abc123", "");
        MyApplication.getInstance().setLoggedIn(true);
        return user;
    }

    /**
     * A logged-in user with a trade account (trade password 135790) and a balance, and with CARD
     * bound, pending or verified, unless card is null.
     */
    public Backend.User customer(String balance, String card) throws Exception {
        Backend.User user = loggedIn();
        // Opens the trade account through the backend's own handler with trade password 135790;
        // the account it creates is then read as user.tradeAccount.
        server.backend.json("jykh", new JSONObject().put("dlzh", PHONE).put("khxm", "张三")
                .put("sfzh", "110101199003071233").put("jymm", "135790"));
        // Any non-null card binds CARD. Only "verified" then goes on to confirm it, using the
        // amount the backend logged for that bind, so "pending" leaves the card bound but
        // unconfirmed.
        if (card != null) {
            server.backend.json("bdyhk", new JSONObject().put("jyzh", user.tradeAccount).put("jymm", "135790")
                    .put("yhkh", CARD).put("yhdm", "CMB"));
        }
        if ("verified".equals(card)) {
            server.backend.json("yzyhk", new JSONObject().put("jyzh", user.tradeAccount).put("yhkh", CARD)
                    .put("zzje", transferred(CARD)));
        }
        // The balance is written straight onto the user record, not set through a request.
        user.balance = new BigDecimal(balance);
        // The login is stored again so that it carries the trade account opened above.
        storeLogin(PHONE, "abc123", user.tradeAccount);
        return user;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Walks a forgotten-password screen (login or trade, which share their views): the phone, the
     * SMS code from the server's log, then the new password twice.
     */
    public void resetBySms(Activity forget, String password) {
        type(forget, R.id.et_afp_phone, PHONE);
        tap(forget, R.id.btn_afp_get_vertify);
        // The code is read from the server's log, so this wait also covers the request reaching
        // the server.
        waitFor(() -> smsCode(PHONE) != null);
        type(forget, R.id.et_afp_vertify, smsCode(PHONE));
        tap(forget, R.id.btn_afp_next);
        // The new password is only typed once the second step's panel is visible.
        waitFor(() -> forget.findViewById(R.id.ll_afp_two).getVisibility() == View.VISIBLE);
        type(forget, R.id.et_afp_pwd, password);
        type(forget, R.id.et_afp_repwd, password);
        tap(forget, R.id.btn_afp_ok);
        // The screen finishing is the sign that the reset went through.
        waitFor(forget::isFinishing);
    }
}
