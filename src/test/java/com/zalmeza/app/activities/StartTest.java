/*
 * Drives the launch path from StartActivity against a stub server and checks where each kind of
 * start ends up. With nothing stored, the app goes to the main screen and then the intro, and
 * sends no login request. A stored user is logged in again and gets the trade account the server
 * holds, while a stored password the server refuses leaves the user logged out. An unreachable
 * server brings up a retry dialog, and the main screen shows a notice before an ad.
 */
package com.zalmeza.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppDriver {

    @Test
    public void firstStartWithNoStoredUserOpensTheMainScreenAndTheIntro() {
        Robolectric.buildActivity(StartActivity.class).setup();
        next(MainActivity.class);
        next(FirstOpenActivity.class);
        assertFalse(MyApplication.getInstance().isLoggedIn());
        // The backend log is read to prove that no login request was sent at all, not merely that
        // a login failed.
        assertTrue(server.backend.log().stream().noneMatch(line -> line.startsWith("json login")));
    }

    @Test
    public void storedUserIsLoggedInAgainAndItsAccountRefreshed() {
        server.backend.addUser("13800000001", "abc123").tradeAccount = "T0001";
        storeLogin("13800000001", "abc123", "");
        launch();
        assertEquals("T0001", MyApplication.getInstance().getUserInfo().getTradeAccount());
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void storedPasswordTheServerRefusesLeavesTheUserLoggedOut() {
        server.backend.addUser("13800000001", "changed").tradeAccount = "T0001";
        storeLogin("13800000001", "abc123", "");
        launch();
        assertTrue(server.backend.log().stream().anyMatch(line -> line.startsWith("json login")));
        // The stored trade account is empty, and the refused login must not fill it in with the
        // server's "T0001".
        assertEquals("", MyApplication.getInstance().getUserInfo().getTradeAccount());
        assertFalse(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void unreachableServerOffersARetryThatGoesOn() throws Exception {
        server.stop();
        Robolectric.buildActivity(StartActivity.class).setup();
        AlertDialog retry = dialog();
        assertEquals("网络错误，请重试", text(retry, R.id.dialog_message));
        // The server is started again before OK is pressed, so the retry reaches a live server and
        // MainActivity follows.
        server = com.zalmeza.stub.LocalServer.start();
        click(retry, R.id.dialog_ok);
        next(MainActivity.class);
    }

    @Test
    public void noticeIsShownThenTheAd() {
        MainActivity main = launch();
        AlertDialog notice = dialog();
        assertEquals("平台公告", text(notice, R.id.dialog_title));
        assertTrue(text(notice, R.id.dialog_message).startsWith("尊敬的用户"));
        click(notice, R.id.dialog_ok);
        // The ad shows up some time after the notice is closed, which is why the test waits for it
        // rather than checking at once.
        waitFor(() -> main.adOverflowLayout.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ib_am_ad).performClick();
        assertEquals(View.GONE, main.adOverflowLayout.getVisibility());
    }
}
