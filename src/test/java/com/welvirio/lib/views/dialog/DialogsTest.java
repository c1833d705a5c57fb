/*
 * Robolectric tests for the library's singleton dialog helpers. Each test builds a real activity,
 * shows a dialog through a helper, reads its title and message views by id, and checks which
 * buttons close it. A dialog is only checked as closed after the main looper has been idled, so
 * any queued dismissal has run first.
 */
package com.welvirio.lib.views.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.welvirio.lib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A fresh resumed activity per test gives each dialog a window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * If the id is absent, getText fails with a NullPointerException; if the view is not a
     * TextView, the cast throws.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.getWindow().findViewById(id)).getText().toString();
    }

    @Test
    public void confirmDialogRunsOkListenerAndCancelCloses() {
        // A one-element array lets the lambda record the click, because a captured local must be
        // effectively final.
        boolean[] ok = {false};
        ConfirmDialog confirm = ConfirmDialog.getInstance();
        confirm.showDialogWithTitle(activity, "更新", "有新版本", v -> ok[0] = true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("更新", text(dialog, R.id.dialog_title));
        assertEquals("有新版本", text(dialog, R.id.dialog_message));

        confirm.getOkButton().performClick();
        assertTrue(ok[0]);
        // OK runs the listener but leaves the dialog showing, so closing after OK is up to the
        // listener.
        assertTrue("OK leaves closing to the listener", dialog.isShowing());

        confirm.getNoButton().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogReplacesTheEarlierOne() {
        ConfirmDialog confirm = ConfirmDialog.getInstance();
        confirm.showDialog(activity, "第一", v -> { });
        // getInstance returns the same helper each time, and its dialog field holds the dialog
        // shown last. Showing again must close the earlier dialog, and the field must then point
        // at the new one with the new text.
        AlertDialog first = confirm.dialog;
        confirm.showDialog(activity, "第二", v -> { });
        ShadowLooper.idleMainLooper();
        assertFalse(first.isShowing());
        assertEquals("第二", text(confirm.dialog, R.id.dialog_message));
    }

    @Test
    public void messageDialogShowsTextAndOkCloses() {
        MessageDialog message = MessageDialog.getInstance();
        message.showMessage(activity, "余额不足");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("余额不足", text(dialog, R.id.dialog_message));
        // The message is expected in both the visible message view and the hidden one.
        assertEquals("余额不足", text(dialog, R.id.dialog_message_hide));
        message.getTitleView().setText("温馨提示");
        assertEquals("温馨提示", text(dialog, R.id.dialog_title));

        message.getOkButton().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressDialogClosesOnlyForItsTag() {
        CircleProgressDialog progress = CircleProgressDialog.getInstance();
        progress.show(activity, "login", "请稍候", false);
        AlertDialog dialog = progress.getDialog();
        assertEquals("请稍候", text(dialog, R.id.dialog_message));

        // A tag other than the one passed to show leaves the dialog up; only the matching tag
        // closes it.
        progress.dismissByTag("other");
        assertTrue(dialog.isShowing());
        progress.dismissByTag("login");
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
