/*
 * Application object holding app-wide state. onCreate publishes the instance through getInstance
 * and getAppContext and creates the shared request queue, gesture lock helper, image loader, crash
 * reporter and IWXAPI handle, so all of these are usable only after it has run. Login state
 * combines an in-memory flag, false at each process start, with login info stored through
 * UserPrefs; both must hold for a user to count as logged in. It also keeps the list of live
 * activities, and static visibility fields that BaseActivity uses to time how long the app was in
 * the background.
 */
package com.zalmeza.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zalmeza.app.MyGestureLock.view.GestureLockHelper;
import com.zalmeza.app.R;
import com.zalmeza.app.activities.user.LockScreenGuard;
import com.zalmeza.app.beans.LoginUser;
import com.zalmeza.app.beans.UserProfile;
import com.zalmeza.app.utils.UserPrefs;
import com.welvirio.lib.util.ImageLoaderHelper;
import com.welvirio.lib.util.PrefsHelper;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication instance;
    private static Context appContext;
    /**
     * Written by BaseActivity. onStop sets it false and stamps backgroundTime when the app leaves
     * the foreground, and the next onResume sets it true again.
     */
    public static boolean isAppVisible = true;
    public static long backgroundTime = 0;

    private GestureLockHelper gestureLock;
    private LockScreenGuard loginCallback;

    /**
     * Filled by BaseActivity.onCreate and emptied by its onDestroy. finishAllActivities is the only
     * reader.
     */
    private List activityStack = new LinkedList();
    private boolean loggedIn = false;
    IWXAPI wxApi;

    /**
     * Every request gets a 500,000 ms timeout with Volley's default retry count and backoff
     * multiplier. requestQueue is null until onCreate has run.
     */
    public static void addToRequestQueue(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Cancels pending requests whose tag equals flag. VolleyHelper tags each request with its
     * code, so this targets one kind of request.
     */
    public static void cancelRequests(String flag) {
        requestQueue.cancelAll(flag);
    }

    private static RequestQueue requestQueue;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * System.exit sits in finally, so the process ends even when finishing an activity throws
     * part-way through the list.
     */
    public void finishAllActivities() {
        try {
            Iterator activityStackIterator = activityStack.iterator();

            while (activityStackIterator.hasNext()) {
                Activity activity = (Activity) activityStackIterator.next();
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    public void registerActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void unregisterActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void setLoginCallback(LockScreenGuard loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void saveLoginInfo(String msg) {
        UserPrefs.saveLoginInfo(appContext, msg);
    }


    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Returns true only when the in-memory flag is set and the stored login info parses to a
     * LoginUser. Either failure shows the same please-log-in dialog in the given context, and its
     * button opens LoginActivity.
     */
    public boolean checkLogin(Context context) {
        boolean success = false;
        if (this.loggedIn) {
            if (LoginUser.parse(UserPrefs.getLoginInfo(context)) != null) success = true;
            else
                ConfirmDialog.getInstance().showDialog(context, "请先登录", new LoginRedirectListener(this, context));
        } else {
            ConfirmDialog.getInstance().showDialog(context, "请先登录", new LoginRedirectListener(this, context));
        }

        return success;
    }

    public GestureLockHelper getGestureLock() {
        return gestureLock;
    }


    public void saveUserInfo(String msg) {
        UserPrefs.saveUserInfo(appContext, msg);
    }

    /**
     * Turning the lock off also clears the stored pattern. After turning it back on, a new pattern
     * must be set before isGestureUnlocked can be true.
     */
    public void setGestureEnabled(boolean isLock) {
        UserPrefs.setGestureLock(appContext, isLock);
        if (!isLock) {
            gestureLock.clearPassword();
        }
    }

    /**
     * Same test as checkLogin, but it shows no dialog.
     */
    public boolean isLoggedIn() {
        return loggedIn && LoginUser.parse(UserPrefs.getLoginInfo(appContext)) != null;
    }

    public LoginUser getUserInfo() {
        return LoginUser.parse(UserPrefs.getLoginInfo(appContext));
    }

    public UserProfile getProfile() {
        return UserProfile.parse(UserPrefs.getUserInfo(appContext));
    }

    /**
     * True only when the gesture lock preference is on and a pattern is set. Any exception, such
     * as a null gestureLock before onCreate, gives false.
     */
    public boolean isGestureUnlocked() {
        boolean isSuccess = false;
        try {
            if (UserPrefs.hasGestureLock(appContext) && gestureLock.isPasswordSet())
                isSuccess = true;
        } catch (Exception e) {

        }
        return isSuccess;
    }

    /**
     * Stores the current version name, which isFirstRun compares against. A later version name
     * therefore makes isFirstRun true again until this runs once more.
     */
    public void markFirstRun() {
        PrefsHelper helper = new PrefsHelper(appContext);
        helper.putString("setting", "isFirst", this.getString(R.string.version_name));
    }

    public boolean isFirstRun() {
        if (!this.getString(R.string.version_name).equals(new PrefsHelper(appContext).getString("setting", "isFirst", "")))
            return true;

        return false;
    }

    public LockScreenGuard getLoginCallback() {
        return loginCallback;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * wxApi is assigned in onCreate, so this fails if called before then.
     */
    public boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;

        requestQueue = Volley.newRequestQueue(appContext);

        gestureLock = new GestureLockHelper(appContext);

        ImageLoaderHelper.init(appContext);

        //腾讯Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        //微信接口
        wxApi = WXAPIFactory.createWXAPI(appContext, "YOUR_WECHAT_APP_ID");


    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }
}
