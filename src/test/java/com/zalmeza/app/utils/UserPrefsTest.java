package com.zalmeza.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginInfoIsStoredEncryptedReadBackAndClearedOnLogout() {
        String login = "{\"cljg\":[{\"code\":\"MP1B000000\"}],\"fhxx\":[{\"dlzh\":\"13800000001\",\"jyzh\":\"T1\",\"gsd\":\"01\"}]}";
        MyApplication.getInstance().saveString(login);

        String stored = new PrefsHelper(context).getString("userUtils", "userLoginInfo", null);
        assertFalse(stored.contains("13800000001"));
        assertEquals(login, UserPrefs.getLoginInfo(context));
        assertEquals("13800000001", MyApplication.getInstance().getUserInfo().getLoginAccount());
        assertEquals("T1", MyApplication.getInstance().getUserInfo().getTradeAccount());

        MyApplication.getInstance().saveString(null);
        assertNull(UserPrefs.getLoginInfo(context));
        assertNull(MyApplication.getInstance().getUserInfo());
    }

    /** Each login appends the number to the history read back, as LoginCallback does. */
    private void login(String phone) {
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
        login("d");
        assertEquals(Arrays.asList("b", "c", "d"), UserPrefs.getLoginHistory(context));
        login("b");
        assertEquals(Arrays.asList("c", "d", "b"), UserPrefs.getLoginHistory(context));
    }
}
