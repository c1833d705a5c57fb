/*
 * Tests for settings, feedback, the activity list and the in-app browser. They read results where
 * the app leaves them: the push flag in the SettingActivity preferences, the intents the app
 * starts, toasts and dialogs. Flows that begin at the launcher close the first notice dialog
 * before going to the account tab. The update check is driven by changing the server's seeded
 * version between taps.
 */
package com.zalmeza.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.zalmeza.app.AppDriver;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.user.MessageActivity;
import com.zalmeza.app.base.MyApplication;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welvirio.lib.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppDriver {

    private static boolean push() {
        // Reads the flag straight from the preferences named SettingActivity; it is false if the
        // flag was never stored.
        return new PrefsHelper(RuntimeEnvironment.getApplication()).getPrefs("SettingActivity").getBoolean("push", false);
    }

    private static Intent nextIntent() {
        // Takes the next started intent directly rather than through next, so no activity is built
        // from it; it is null when the app started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushToggleIsStoredAndReadBack() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        tap(settings.get(), R.id.tb_as_push);
        assertTrue(push());
        // Pausing and resuming makes the screen read the stored value back, so the second tap must
        // turn the stored flag off.
        settings.pause().resume();
        tap(settings.get(), R.id.tb_as_push);
        assertFalse(push());
    }

    @Test
    public void updateCheckShowsTheNewVersionAndCanBeDeclined() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.rl_as_update);
        // With the seeded version left as it is, the check reports through a toast that the app is
        // up to date.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the seed's inner version to 2 makes the next check find an update, with REMARK
        // shown as the dialog's message.
        server.backend.seed.getJSONObject("version").put("APP_INNER_VERSION", 2).put("REMARK", "修复已知问题");
        tap(settings, R.id.rl_as_update);
        assertEquals("修复已知问题", text(dialog(), R.id.dialog_message));
        assertEquals("暂不更新", text(dialog(), R.id.dialog_no));
        click(dialog(), R.id.dialog_no);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Declining the update starts no activity.
        assertNull(nextIntent());

        tap(settings, R.id.rl_as_update);
        click(dialog(), R.id.dialog_ok);
        // Accepting starts an intent whose data is the download address of the new package.
        assertEquals("https://m.service.example:21900/app/latest.apk", nextIntent().getDataString());
    }

    @Test
    public void aboutOpensInTheBrowserAndTheServicePhoneInTheDialer() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.rl_as_about);
        assertEquals("关于我们", next(BrowserActivity.class).getIntent().getStringExtra("title"));
        tap(settings, R.id.rl_as_call);
        // The service phone uses ACTION_DIAL, which opens the dialer with the number filled in
        // rather than placing the call.
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void messagesOpenFromTheAccountTab() {
        MainActivity main = launch();
        // launch leaves the notice dialog showing, so it is closed before the account tab is used.
        click(dialog(), R.id.dialog_ok);
        tap(main, R.id.rl_am_dock_person);
        tap(main, R.id.ib_fp_message);
        assertEquals("消息", text(next(MessageActivity.class).findViewById(R.id.text_title)));
    }

    @Test
    public void feedbackIsSentWithItsTypeOnlyWhenThereIsText() throws Exception {
        server.backend.addUser("13800000002", "abc123");
        storeLogin("13800000002", "abc123", "");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The submit button starts out unclickable and is clickable only while the feedback text
        // is non-empty.
        assertFalse(feedback.findViewById(R.id.btn_af_commit).isClickable());
        ((Spinner) feedback.findViewById(R.id.spinner_af)).setSelection(1);
        assertEquals("程序错误", picked(feedback.findViewById(R.id.spinner_af)));
        type(feedback, R.id.et_af_feedback, "希望增加更多产品");
        assertTrue(feedback.findViewById(R.id.btn_af_commit).isClickable());
        type(feedback, R.id.et_af_feedback, "");
        assertFalse(feedback.findViewById(R.id.btn_af_commit).isClickable());

        type(feedback, R.id.et_af_feedback, "希望增加更多产品");
        tap(feedback, R.id.btn_af_commit);
        waitFor(feedback::isFinishing);
        // The backend records the feedback text together with its type label and the login phone.
        assertEquals("希望增加更多产品", server.backend.feedback.get(0).getString("yj"));
        assertEquals("程序错误", server.backend.feedback.get(0).getString("yjlx"));
        assertEquals("13800000002", server.backend.feedback.get(0).getString("dlzh"));
    }

    @Test
    public void activitiesListTheRunningOnesAndOpenEachInTheBrowser() {
        MainActivity main = launch();
        click(dialog(), R.id.dialog_ok);
        tap(main, R.id.rl_am_dock_person);
        tap(main, R.id.rl_fp_action);
        ActionActivity actions = next(ActionActivity.class);
        ListView list = actions.findViewById(R.id.lv_aa);
        // Two running activities are listed, and item position 1 opens the second one.
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        Intent opened = next(BrowserActivity.class).getIntent();
        assertEquals("邀友赢红包", opened.getStringExtra("title"));
        assertEquals("https://m.service.example:21900/pages/invite.html", opened.getStringExtra("URL"));
    }

    @Test
    public void browserTakesThePageTitleSharesAndCloses() {
        ((WXAPIFactory.StandIn) MyApplication.getInstance().getWxApi()).setInstalled(true);
        Intent page = new Intent().putExtra("URL", "https://m.service.example:21900/pages/invite.html").putExtra("needShare", true);
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, page).setup();
        BrowserActivity browser = controller.get();
        WebView web = browser.findViewById(R.id.jhrz_browser);
        assertEquals("https://m.service.example:21900/pages/invite.html", shadowOf(web).getLastLoadedUrl());
        // Feeds a page title through the chrome client as a loaded page would, and the screen's
        // title follows it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "邀友赢红包");
        assertEquals("邀友赢红包", text(browser.findViewById(R.id.text_title)));
        // A phone link on the page goes to the app that takes it, and the page stays.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        assertEquals("https://m.service.example:21900/pages/invite.html", shadowOf(web).getLastLoadedUrl());

        assertEquals(View.VISIBLE, browser.findViewById(R.id.btn_right).getVisibility());
        tap(browser, R.id.btn_right);
        Intent share = next(ShareActivity.class).getIntent();
        assertEquals("https://m.service.example:21900/pages/invite.html", share.getStringExtra("url"));
        assertEquals("邀友赢红包", share.getStringExtra("title"));

        // Both the left button and the back key finish the browser. A second browser is built for
        // the back key because the first one is already finishing.
        tap(browser, R.id.btn_left);
        assertTrue(browser.isFinishing());
        BrowserActivity other = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }
}
