/*
 * Checks UserPrefs' login history: at most three numbers, oldest first, each only once.
 */
package com.zalmeza.app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Each login appends the number to the history read back, as LoginCallback does. */
    private void login(String phone) {
        // Appends even a number already present, so the save must drop both the duplicate and the
        // overflow.
        List<String> history = UserPrefs.getLoginHistory(context);
        history.add(phone);
        UserPrefs.saveLoginHistory(context, history);
    }

    @Test
    public void loginHistoryKeepsTheLastThreeNumbersOnce() {
        login("a");
        login("b");
        login("c");
        assertEquals(Arrays.asList("a", "b", "c"), UserPrefs.getLoginHistory(context));
        // A fourth number drops the oldest, a. Logging in with b again moves it to the end: b, c,
        // d plus b becomes c, d, b.
        login("d");
        assertEquals(Arrays.asList("b", "c", "d"), UserPrefs.getLoginHistory(context));
        login("b");
        assertEquals(Arrays.asList("c", "d", "b"), UserPrefs.getLoginHistory(context));
    }
}
