/*
 * Base screen for the app's activities. onCreate registers the activity with MyApplication and
 * sets the shared activity_base layout. A subclass then calls showTitle or
 * showContentWithoutTitle, which bind the shared title and content views, inflate the subclass
 * layout into the content area and call its initViews. onStop and onResume share MyApplication's
 * static visibility flag and background time. They use these to detect a return after more than
 * five minutes away, and then show the gesture unlock screen. onDestroy removes the activity from
 * the application's list.
 */
package com.zalmeza.app.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.activities.user.UnlockGesturePasswordActivity;
import com.zalmeza.app.utils.StatusBarUtils;
import com.welvirio.lib.util.AppLog;
import com.welvirio.lib.util.DateUtils;

import java.util.List;

public abstract class BaseActivity extends FragmentActivity {
    public BaseActivity self;
    public Context context;

    public ImageButton leftButton;
    public TextView titleText;
    public ImageButton rightButton;
    public TextView rightTextButton;
    public View topBar;

    public LinearLayout contentLayout;
    public LinearLayout titleLayout;
    public abstract void initViews();

    public View findView(View parent, int resId) {
        return parent.findViewById(resId);
    }

    /**
     * One listener per activity, bound to this instance. showTitle attaches it to the left button
     * only when going back is allowed.
     */
    public View.OnClickListener backClickListener = new BackClickListener(this);

    /**
     * bindViews must run before setContentLayout, because setContentLayout writes into
     * contentLayout, and only bindViews fills that field.
     */
    public void showContentWithoutTitle(int layout) {
        bindViews();
        titleLayout.setVisibility(View.GONE);
        setContentLayout(layout);
    }

    /**
     * The right image button is always hidden here. With canBack false the left button is hidden
     * instead of getting the back listener.
     */
    public void showTitle(int layout, String title, boolean canBack) {
        bindViews();
        rightButton.setVisibility(View.GONE);
        titleText.setText(title);
        if (canBack)
            leftButton.setOnClickListener(backClickListener);
        else leftButton.setVisibility(View.GONE);
        setContentLayout(layout);
    }

    public void openActivity(Class activity) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, activity);
        startActivity(intent);
    }

    public void openActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Removes any earlier content, so calling this twice leaves only the second layout. initViews
     * runs only after the new layout is attached, so the subclass's lookups in initViews find that
     * layout's views.
     */
    public void setContentLayout(int layout) {
        contentLayout.removeAllViews();
        View view = LayoutInflater.from((Context) this).inflate(layout, null);
        contentLayout.addView(view, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        initViews();
    }

    /**
     * Below KitKat the bar is hidden and resId is ignored; from KitKat on it is shown in the given
     * color. bindViews must have run first, since topBar is null until then.
     */
    public void setTopBarColor(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topBar.setVisibility(View.VISIBLE);
            topBar.setBackgroundColor(this.getResources().getColor(resId));
        } else {
            topBar.setVisibility(View.GONE);
        }

    }

    public View findViewCompat(int id) {
        return super.findViewById(id);
    }

    /**
     * Looks up the views of activity_base, so setContentView in onCreate must already have run,
     * and context must be set for the status bar height. The top bar's height is set to the status
     * bar height, and the bar gets the default title color.
     */
    public void bindViews() {
        topBar = findViewById(R.id.baseTop);
        topBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        setDefaultTopBarColor();

        titleLayout = (LinearLayout) findViewById(R.id.layout_title);
        contentLayout = (LinearLayout) findViewById(R.id.layout_content);
        leftButton = (ImageButton) findViewById(R.id.btn_left);
        rightButton = (ImageButton) findViewById(R.id.btn_right);
        titleText = (TextView) findViewById(R.id.text_title);
        rightTextButton = (TextView) findViewById(R.id.btn_right2);
    }

    public TextView getTitleText() {
        return titleText;
    }

    public ImageButton getRightButton() {
        return rightButton;
    }

    public void hideTopBar() {
        topBar.setVisibility(View.GONE);
    }

    public void setDefaultTopBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topBar.setVisibility(View.VISIBLE);
            topBar.setBackgroundColor(this.getResources().getColor(R.color.app_title));
        } else {
            topBar.setVisibility(View.GONE);
        }
    }

    /**
     * True only if some running process has this package's name and foreground importance.
     * getRunningAppProcesses may return null, which counts as not in the foreground.
     */
    public boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle bundle) {
        // Registering here pairs with unregisterActivity in onDestroy. self and context are set
        // only after setContentView, so the show methods, which read context through bindViews,
        // must be called after this method returns.
        super.onCreate(bundle);
        MyApplication.getInstance().registerActivity(this);
        setContentView(R.layout.activity_base);
        self = this;
        context = this;
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * Acts only when the gesture lock is enabled and a pattern is stored. Failures while finishing
     * the running unlock screen are only logged, and a new unlock screen still
     * opens.
     */
    private void showUnlockScreen() {
        // Finishes an unlock screen that is still open, so only one is shown. Before the start, a
        // GestureLoginCallback is stored in MyApplication; its methods send this task to the back
        // or set the logged-in flag.
        if (MyApplication.getInstance().isGestureUnlocked()) {
            try {
                UnlockGesturePasswordActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setClass(context, UnlockGesturePasswordActivity.class);
            intent.putExtra("title", this.getString(R.string.gesture_login));
            intent.putExtra("canBack", false);
            MyApplication.getInstance().setLoginCallback(new GestureLoginCallback(this));
            this.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume after the app went to the background gets in here; later resumes
        // find the flag already true. Example: a background time of 10,000 and a resume at 320,000
        // give 310,000. That is above 300,000, five minutes in milliseconds, so the unlock screen
        // shows if MainActivity is running.
        if (!MyApplication.isAppVisible) {
            MyApplication.isAppVisible = true;
            long time = DateUtils.now() - MyApplication.backgroundTime;
            AppLog.logError("BaseActivity", String.valueOf(MainActivity.isRunning));
            if (time > 1000 * 60 * 5 && MainActivity.isRunning) //超过5分钟没有操作 app
                showUnlockScreen();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, but the flag and the time change only when no process of this
        // package has foreground importance. A stop while the app is still in front therefore
        // leaves them unchanged.
        if (!isAppInForeground()) {
            AppLog.logError("BaseActivity", "foreground");
            MyApplication.isAppVisible = false;
            MyApplication.backgroundTime = DateUtils.now();
        }
    }

    /**
     * A finished screen leaves the application's list, so the list holds only live ones.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().unregisterActivity(this);
    }
}
