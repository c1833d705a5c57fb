/*
 * Drives the gesture lock: it is made after a login, asked for at start, turned off, on and
 * changed from settings, brought back after a long absence, and refused when too short or not
 * confirmed. Patterns are written as cell numbers 0 to 8 on the 3 by 3 grid. They are either
 * turned into LockPatternView cells and checked directly against MyApplication's gesture lock, or
 * sent to a view by draw, like a finger. Tests that skip the login flow seed a stored login and a
 * saved pattern with storeUserWithGesture.
 */
package com.zalmeza.app.activities.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.activities.SettingActivity;
import com.zalmeza.app.activities.StartActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.MyGestureLock.view.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GestureTest extends AppDriver {
    /**
     * Z runs along the top row, through the centre and along the bottom row; L runs down the left
     * column and then one step right. Both have at least four cells.
     */
    private static final int[] Z = {0, 1, 2, 4, 6, 7, 8};
    private static final int[] L = {0, 3, 6, 7};

    private static List<LockPatternView.Cell> pattern(int... cells) {
        List<LockPatternView.Cell> pattern = new ArrayList<>();
        for (int cell : cells) {
            // Cell n is row n/3, column n%3. For example, 4 is row 1, column 1, the centre, and 7
            // is row 2, column 1.
            pattern.add(LockPatternView.Cell.of(cell / 3, cell % 3));
        }
        return pattern;
    }

    private static boolean unlocks(int... cells) {
        // Checks a pattern directly against the saved one, with no screen involved.
        return MyApplication.getInstance().getGestureLock().checkPattern(pattern(cells));
    }

    private void storeUserWithGesture(int... cells) {
        server.backend.addUser("13800000001", "abc123");
        storeLogin("13800000001", "abc123", "");
        MyApplication.getInstance().getGestureLock().saveLockPattern(pattern(cells));
        // The pattern is saved and the lock switched on without going through
        // CreateGesturePasswordActivity.
        MyApplication.getInstance().setGestureEnabled(true);
    }

    private static void create(int... cells) {
        CreateGesturePasswordActivity create = next(CreateGesturePasswordActivity.class);
        View lock = create.findViewById(R.id.gesturepwd_create_lockview);
        draw(lock, cells);
        // The second drawing confirms the first; the screen must then be finishing.
        draw(lock, cells);
        assertTrue(create.isFinishing());
    }

    @Test
    public void gestureMadeAfterALoginIsAskedForAtTheNextStart() {
        server.backend.addUser("13800000001", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_al_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_al_pwd)).setText("abc123");
        login.findViewById(R.id.btn_al_login).performClick();
        next(MainActivity.class);
        create(Z);
        // Right after the gesture is made, the session counts as unlocked.
        assertTrue(MyApplication.getInstance().isGestureUnlocked());

        // A new start with a saved gesture goes to the unlock screen before the main screen.
        Robolectric.buildActivity(StartActivity.class).setup();
        UnlockGesturePasswordActivity unlock = next(UnlockGesturePasswordActivity.class);
        // The unlock screen shows the stored number masked.
        assertEquals("138****0001", text(unlock.findViewById(R.id.gesturepwd_unlock_text)));
        draw(unlock.findViewById(R.id.gesturepwd_unlock_lockview), Z);
        next(MainActivity.class);
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void fiveWrongPatternsSendTheUserToLogIn() {
        storeUserWithGesture(Z);
        Robolectric.buildActivity(StartActivity.class).setup();
        UnlockGesturePasswordActivity unlock = next(UnlockGesturePasswordActivity.class);
        View lock = unlock.findViewById(R.id.gesturepwd_unlock_lockview);
        for (int attempt = 1; attempt <= 4; attempt++) {
            draw(lock, L);
            // The remaining count falls with each miss: attempt 1 shows 4 and attempt 4 shows 1.
            assertEquals("密码错误，还可以再输入" + (5 - attempt) + "次", text(unlock.findViewById(R.id.gesturepwd_unlock_failtip)));
        }
        draw(lock, L);
        // The fifth miss sends the user to log in, with the intent marked as coming from a
        // forgotten gesture.
        assertTrue(next(LoginActivity.class).getIntent().getBooleanExtra("isGestureForget", false));
    }

    @Test
    public void settingsTurnTheLockOffAfterAnUnlockAndOnThroughCreate() {
        storeUserWithGesture(Z);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.tb_as_gesture).performClick();
        UnlockGesturePasswordActivity unlock = next(UnlockGesturePasswordActivity.class);
        assertEquals("关闭手势密码", unlock.getIntent().getStringExtra("title"));
        draw(unlock.lockView, Z);
        // Turning the lock off through the unlock screen leaves isGestureUnlocked false.
        assertFalse(MyApplication.getInstance().isGestureUnlocked());

        // Pausing and resuming refreshes the settings screen, so the next click acts on the lock
        // being off and leads to create.
        settings.pause().resume();
        settings.get().findViewById(R.id.tb_as_gesture).performClick();
        create(L);
        assertTrue(MyApplication.getInstance().isGestureUnlocked());
        assertTrue(unlocks(L));
    }

    @Test
    public void changeAsksForTheOldGestureThenMakesANewOne() {
        storeUserWithGesture(Z);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_as_change_gesture).performClick();
        draw(next(UnlockGesturePasswordActivity.class).lockView, Z);
        create(L);
        assertTrue(unlocks(L));
        assertFalse(unlocks(Z));
    }

    /** The app records the wall-clock time it went to the background; this moves that back. */
    private static void awayFor(int minutes) {
        // Minutes become milliseconds: 6 minutes is 360000 ms, which moves the recorded time six
        // minutes into the past.
        MyApplication.backgroundTime -= minutes * 60 * 1000L;
    }

    @Test
    public void theLockComesBackAfterMoreThanFiveMinutesAway() {
        storeUserWithGesture(Z);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();

        // The app's own process is reported as cached, so stopping MainActivity is seen as leaving
        // for the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(Collections.singletonList(process));
        main.pause().stop();
        awayFor(4);
        main.restart().resume();
        // Four minutes is under the five-minute limit, so resuming starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        main.pause().stop();
        awayFor(6);
        main.restart().resume();
        // Six minutes is over the limit, so resuming starts the unlock screen.
        draw(next(UnlockGesturePasswordActivity.class).lockView, Z);
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void tooShortOrUnconfirmedPatternsAreNotSaved() {
        server.backend.addUser("13800000001", "abc123");
        storeLogin("13800000001", "abc123", "");
        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
        draw(create.lockView, 0, 1, 2);
        // Three cells is below the minimum of four, so the drawing is rejected.
        assertEquals("至少连接4个点，请重新绘制", text(create.statusText));
        // Runs the main-looper work due within the next three seconds before drawing again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        draw(create.lockView, Z);
        assertEquals("请再次绘制解锁图案", text(create.statusText));
        draw(create.lockView, L);
        // L differs from Z, so the confirmation fails and nothing is saved.
        assertEquals("与上次绘制不一致，请重新绘制", text(create.statusText));
        assertFalse(MyApplication.getInstance().getGestureLock().isPasswordSet());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        draw(create.lockView, Z);
        // A single Z finishes the screen, so the first Z was kept and only its confirmation had to
        // be drawn again.
        assertTrue(create.isFinishing());
        assertTrue(unlocks(Z));
    }
}
