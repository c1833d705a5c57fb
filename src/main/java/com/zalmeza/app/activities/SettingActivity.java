/*
 * Settings screen. initViews looks up the rows and the two toggles, and onCreate sets the layout
 * and then binds a listener to each of them. onResume syncs the toggles with the gesture-lock flag
 * and the stored push preference. requestUpdate shows a progress dialog tagged SettingActivity and
 * sends the version-info request to SettingUpdateCallback. checkUpdate reads a version-info
 * response and shows either an update message, an update confirm dialog, or a toast.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.trade.SystemApi;
import com.welvirio.lib.util.PrefsHelper;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;
import com.zcw.togglebutton.ToggleButton;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    ToggleButton gestureToggle;
    ToggleButton pushToggle;
    RelativeLayout callLayout;
    RelativeLayout tradePwdLayout;
    RelativeLayout loginPwdLayout;
    RelativeLayout aboutLayout;
    RelativeLayout changeGestureLayout;
    RelativeLayout feedbackLayout;
    RelativeLayout updateLayout;
    /**
     * Stays null until bindListeners runs in onCreate. onResume reads it, which works because
     * onCreate always comes before onResume.
     */
    PrefsHelper prefs;
    /**
     * Both listeners are built when the activity is constructed, before onCreate, and are only
     * attached in bindListeners.
     */
    ToggleButton.OnToggleChanged gestureToggleListener = new GestureToggleListener(this);
    View.OnClickListener changeGestureListener = new GestureChangeClickListener(this);

    /**
     * Only the first record of the first inner array is read. When UPGRADE_MODEL is "1", a
     * single-button message opens, and its OK button gets a SettingSoftwareUrlClickListener
     * holding the record. Any other value gets a two-button confirm dialog instead. That includes
     * a missing key, which optString returns as "".
     */
    final void checkUpdate(String response) {
        JSONArray array = ResponseParser.getAnswerCommData(response);
        if (array != null && array.length() > 0) {
            array = array.optJSONArray(0);
            if (array != null && array.length() > 0) {
                final JSONObject json = array.optJSONObject(0);
                if (json != null) {
                    if ("1".equals(json.optString("UPGRADE_MODEL"))) {
                        MessageDialog.getInstance().showMessage(context, json.optString("REMARK"));
                        // The OK listener, title and button label are set after showMessage, on
                        // the views of the shared MessageDialog instance.
                        MessageDialog.getInstance().getOkButton().setOnClickListener(new
                                SettingSoftwareUrlClickListener(this, json));
                        MessageDialog.getInstance().getTitleView().setText("更新信息");
                        MessageDialog.getInstance().getOkButton().setText("立即更新");
                        return;
                    }
                    ConfirmDialog.getInstance().showDialogWithTitle(context, "更新信息", json.optString
                            ("REMARK"), new SettingUpdateDialogListener(this, json));
                    // Only the button labels are changed here. The no button keeps whatever
                    // listener ConfirmDialog gives it, unlike StartActivity, which attaches its
                    // own skip listener.
                    ConfirmDialog.getInstance().getNoButton().setText("暂不更新");
                    ConfirmDialog.getInstance().getOkButton().setText("立即更新");
                    return;
                }
            }
        }
        // The toast is reached when the data is null, either array is empty, or the first record
        // is not an object.
        ToastUtils.show(context, "已是最新版本");
    }


    /**
     * Every row and toggle looked up in initViews gets its listener here, so this must run after
     * those lookups.
     */
    private void bindListeners() {
        prefs = new PrefsHelper(context);
        callLayout.setOnClickListener(new ServicePhoneClickListener(this));
        tradePwdLayout.setOnClickListener(new TradePwdClickListener(this));
        loginPwdLayout.setOnClickListener(new ChangePwdClickListener(this));
        aboutLayout.setOnClickListener(new AboutUsClickListener(this));
        gestureToggle.setOnToggleChanged(gestureToggleListener);
        changeGestureLayout.setOnClickListener(changeGestureListener);
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        updateLayout.setOnClickListener(new CheckUpdateClickListener(this));
        pushToggle.setOnToggleChanged(new PushToggleListener(this));
    }

    @Override
    public void initViews() {
        callLayout = (RelativeLayout) findViewCompat(R.id.rl_as_call);
        tradePwdLayout = (RelativeLayout) findViewCompat(R.id.rl_as_trade_pwd);
        loginPwdLayout = (RelativeLayout) findViewCompat(R.id.rl_as_login_pwd);
        aboutLayout = (RelativeLayout) findViewCompat(R.id.rl_as_about);
        gestureToggle = (ToggleButton) findViewCompat(R.id.tb_as_gesture);
        changeGestureLayout = (RelativeLayout) findViewCompat(R.id.rl_as_change_gesture);
        feedbackLayout = (RelativeLayout) findViewCompat(R.id.rl_as_feedback);
        updateLayout = (RelativeLayout) findViewCompat(R.id.rl_as_update);
        pushToggle = (ToggleButton) findViewCompat(R.id.tb_as_push);
    }

    public void requestUpdate() {
        CircleProgressDialog.getInstance().show(context, "SettingActivity", getString(R.string.please_waiting),
                true);
        new SystemApi().getVersionInfo(new SettingUpdateCallback(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showTitle(R.layout.activity_setting, getString(R.string.title_activity_setting), true);
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toggles are reset from stored state on every resume, so changes made in screens
        // opened from here show up when the user returns.
        if (MyApplication.getInstance().isGestureUnlocked()) {
            gestureToggle.setToggleOn();
        } else {
            gestureToggle.setToggleOff();
        }
        // Push state is the "push" boolean in the prefs named SettingActivity. It counts as off
        // when it was never stored.
        if (prefs.getPrefs("SettingActivity").getBoolean("push", false)) {
            pushToggle.setToggleOn();
        } else {
            pushToggle.setToggleOff();
        }
    }
}
