/*
 * Adapter for the login history dropdown that shows each stored phone number as one row. It keeps
 * the given list itself rather than a copy, so changes made to that list by its other holders show
 * the next time rows are bound.
 */
package com.zalmeza.app.activities.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmeza.app.R;

import java.util.List;

/**
 * 用户登录历史适配器
 *
 */
class PhoneHistoryAdapter extends BaseAdapter {
    final LoginActivity activity;
    /**
     * Shared with the caller. getView casts each entry to String, so the list must hold only
     * Strings.
     */
    public List items;
    private LayoutInflater inflater;

    public PhoneHistoryAdapter(LoginActivity activity, Context context, List items) {
        super();
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }


    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever the list order changes.
        return position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        String data = (String) items.get(position);
        HistoryViewHolder holder;
        // A row is inflated only when no recycled view is passed in. A recycled row reuses the
        // HistoryViewHolder stored in its tag, which avoids findViewById on every bind.
        if (convertView == null) {
            // Inflating with a null parent means layout params on the root of item_phone_history
            // are not applied.
            convertView = inflater.inflate(R.layout.item_phone_history, null);
            holder = new HistoryViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        holder.text.setText(data);
        return convertView;
    }

}
