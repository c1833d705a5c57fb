package com.zalmeza.app.activities.user;

import android.view.View;
import android.widget.AdapterView;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.UserPrefs;

import java.util.List;

/**
 * 用户登录历史 点击监听
 *
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final LoginHistoryToggleListener parent;
    private final List items;

    HistoryItemClickListener(LoginHistoryToggleListener parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    /**
     * Fills the phone field with the picked number, appends that number to the end of the history
     * and saves the list. It then closes the dropdown, turns the arrow down and moves the cursor to
     * the end.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.parent.activity.phoneEdit.setText((CharSequence) this.items.get(position));
        this.items.add((String) this.items.get(position));
        UserPrefs.saveLoginHistory(this.parent.activity.context, this.items);
        this.parent.activity.historyList.setVisibility(View.GONE);
        this.parent.activity.loginButton.setVisibility(View.VISIBLE);
        this.parent.activity.historyButton.setImageResource(R.drawable.bg_arrow_down);
        this.parent.activity.phoneEdit.setSelection(this.parent.activity.phoneEdit.getText().toString().length());
    }
}
