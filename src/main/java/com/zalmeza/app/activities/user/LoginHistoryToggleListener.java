/*
 * Toggles the dropdown of saved phone numbers on the login screen. An open list is closed, and the
 * login button and down arrow are restored. A closed list opens only when the history is not
 * empty; it then gets a fresh adapter and click listener over the list just read from preferences.
 */
package com.zalmeza.app.activities.user;

import android.view.View;
import android.widget.RelativeLayout;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.UserPrefs;
import com.welvirio.lib.util.ViewUtils;

import java.util.List;

/**
 * 用户登录 历史记录 点击事件
 *
 */
class LoginHistoryToggleListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginHistoryToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List history = UserPrefs.getLoginHistory(this.activity.context);
        // 0 is View.VISIBLE, so this branch closes the dropdown.
        if (this.activity.historyList.getVisibility() == 0) {
            this.activity.historyList.setVisibility(View.GONE);
            this.activity.loginButton.setVisibility(View.VISIBLE);
            this.activity.historyButton.setImageResource(R.drawable.bg_arrow_down);
            return;
        }
        if (history.size() == 0) {
            return;
        }
        this.activity.historyList.setVisibility(View.VISIBLE);
        // With two or more numbers the login button becomes INVISIBLE, which keeps its space in
        // the layout. With a single number it stays visible.
        if (history.size() >= 2) {
            this.activity.loginButton.setVisibility(View.INVISIBLE);
        }
        this.activity.historyList.setAdapter(new PhoneHistoryAdapter(activity, activity.context, history));
        // The list is sized to its rows, then raised in its own parent and in rl_al_scroll so it
        // draws over the views beneath it.
        ViewUtils.setListViewHeightToContent(this.activity.historyList);
        this.activity.historyList.bringToFront();
        ((RelativeLayout) this.activity.findViewCompat(R.id.rl_al_scroll)).bringChildToFront(this.activity.historyList);
        // The click listener is handed the same list object the adapter shows, so a number it adds
        // goes into that list.
        this.activity.historyList.setOnItemClickListener(new HistoryItemClickListener(this, history));
        this.activity.historyButton.setImageResource(R.drawable.bg_arrow_up);
    }
}
