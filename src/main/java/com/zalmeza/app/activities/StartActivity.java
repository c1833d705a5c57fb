/*
 * Splash screen that decides where the app goes on launch. initViews posts StartDelayRunnable to
 * run after one second. showProgress reveals the progress bar and requests version info.
 * handleUpdate either shows an update prompt or moves on to checkLogin. checkLogin logs in with
 * the saved account and password, or goes straight to enterApp, which routes to the gesture unlock
 * screen or MainActivity and finishes this activity.
 */
package com.zalmeza.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.user.UnlockGesturePasswordActivity;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.utils.UserPrefs;
import com.zalmeza.app.trade.LoginApi;
import com.zalmeza.app.trade.SystemApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartActivity extends BaseActivity {

    ProgressBar progressBar;
    Action updateAction;
    /**
     * Built with the activity and reused as the callback for the login request in checkLogin.
     */
    VolleyCallback loginCallback = new StartLoginCallback(this);

    /**
     * Follows the same path as SettingActivity.checkUpdate, with two differences. The no button
     * gets a StartSkipUpdateClickListener. When no record is found, startup continues through
     * checkLogin instead of showing a toast.
     */
    final void handleUpdate(String s) {
        JSONArray jsonarray = ResponseParser.getAnswerCommData(s);
        if (jsonarray != null && jsonarray.length() > 0) {
            JSONArray items = jsonarray.optJSONArray(0);
            if (items != null && items.length() > 0) {
                JSONObject json = items.optJSONObject(0);
                if (json != null) {
                    if ("1".equals(json.optString("UPGRADE_MODEL"))) {
                        MessageDialog.getInstance().showMessage(context, json.optString("REMARK"));
                        MessageDialog.getInstance().getOkButton().setOnClickListener(new StartSoftwareUrlClickListener
                                (this, json));
                        MessageDialog.getInstance().getTitleView().setText("\u66F4\u65B0\u4FE1\u606F");
                        MessageDialog.getInstance().getOkButton().setText("\u7ACB\u5373\u66F4\u65B0");
                        return;
                    } else {
                        ConfirmDialog.getInstance().showDialogWithTitle(context, "\u66F4\u65B0\u4FE1\u606F", json.optString
                                ("REMARK"), new StartUpdateClickListener(this, json));
                        ConfirmDialog.getInstance().getNoButton()
                                .setOnClickListener(new StartSkipUpdateClickListener(this));
                        ConfirmDialog.getInstance().getNoButton().setText("\u6682\u4E0D\u66F4\u65B0");
                        ConfirmDialog.getInstance().getOkButton().setText("\u7ACB\u5373\u66F4\u65B0");
                        return;
                    }
                }
            }
        }
        checkLogin();
    }

    /**
     * Makes the bottom progress bar visible and starts the version-info request.
     */
    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        requestVersionInfo();
    }

    final void enterApp() {
        if (MyApplication.getInstance().isFirstRun()) {
            // navigateNext runs first, and it has already called finish. FirstOpenActivity is
            // still started, after the next screen, on a first run only.
            navigateNext();
            openActivity(FirstOpenActivity.class);
        } else {
            navigateNext();
        }
    }

    private void navigateNext() {
        // When the gesture lock is on, the unlock screen opens with canBack false. A
        // StartNavigationCallback is then registered as the application's login callback.
        if (MyApplication.getInstance().isGestureUnlocked()) {
            Intent intent = new Intent();
            intent.setClass(context, UnlockGesturePasswordActivity.class);
            intent.putExtra("title", getString(R.string.gesture_login));
            intent.putExtra("canBack", false);
            startActivity(intent);
            MyApplication.getInstance().setLoginCallback(new StartNavigationCallback(this));
        } else {
            // Without a gesture lock, MainActivity opens with the logged-in state the start reached.
            openActivity(MainActivity.class);
        }
        // updateAction is optional and runs only if it has been set.
        if (updateAction != null) {
            updateAction.execute();
        }
        finish();
    }

    final void checkLogin() {
        // A login is attempted only when user info exists and a non-empty login password is
        // stored. Otherwise the app is entered without logging in.
        if (MyApplication.getInstance().getUserInfo() == null || CommonUtils.isEmpty(UserPrefs.getLoginPwd(context))) {
            enterApp();
        } else {
            // The request is tagged "StartActivityLogin" and passes "2" and "Android" with the
            // saved account and password. The other arguments are null. Its result goes to
            // loginCallback.
            new LoginApi().login("StartActivityLogin", loginCallback, "2", MyApplication.getInstance().getUserInfo().getLoginAccount(), UserPrefs.getLoginPwd(context), null, null, null, null, "Android", null, null, null);
        }
    }

    @Override
    public void initViews() {
        progressBar = (ProgressBar) findViewCompat(R.id.pb_as_bottom);
        // The Handler uses the looper of the thread running initViews. StartDelayRunnable runs
        // after a 1000 ms delay.
        new Handler().postDelayed(new StartDelayRunnable(this), 1000L);
    }

    /**
     * Fetches the version info, and the result goes to StartUpdateCallback.
     */
    public void requestVersionInfo() {
        new SystemApi().getVersionInfo(new StartUpdateCallback(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showContentWithoutTitle(R.layout.activity_start);
        // The top bar is hidden so the splash layout fills the screen.
        topBar.setVisibility(View.GONE);
    }
}
