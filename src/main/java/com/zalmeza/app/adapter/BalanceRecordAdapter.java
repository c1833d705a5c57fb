/*
 * Binds TransactionRecord items to account-detail rows showing type name, remark, send time and a
 * signed amount. Row views are inflated once, their TextViews are cached in a
 * BalanceRecordViewHolder tag, and recycled rows reuse them. setItems swaps the whole list and
 * redraws.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.TransactionRecord;
import com.welvirio.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细适配器
 * 
 */
public class BalanceRecordAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private List items = new ArrayList();

	public BalanceRecordAdapter(Context context, List items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BalanceRecordViewHolder holder;
		// Elements are cast to TransactionRecord, so the list must hold only that type.
		TransactionRecord item = (TransactionRecord) items.get(position);
		if (null == convertView) {
			convertView = inflater
					.inflate(R.layout.item_balance_record, null);
			holder = new BalanceRecordViewHolder(this);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_ibr_name);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_ibr_content);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_ibr_time);
			holder.amount = (TextView) convertView
					.findViewById(R.id.tv_ibr_price);
			convertView.setTag(holder);
		} else {
			holder = (BalanceRecordViewHolder) convertView.getTag();
		}
		holder.name.setText(item.getTypeName());
		holder.content.setText(item.getRemark());
		holder.time.setText(item.getSendTime());
		// Types "0" and "4" are shown as outgoing with a minus sign; every other type, including
		// unknown ones, gets a plus. The amount goes through CommonUtils.formatDecimalString
		// either way, so only the prefix depends on type. getType must not return null, since
		// equals is called on its result.
		if (item.getType().equals("0") || item.getType().equals("4")) {
			holder.amount.setText("-" + CommonUtils.formatDecimalString(item.getAmount()));
		} else {
			holder.amount.setText("+" + CommonUtils.formatDecimalString(item.getAmount()));
		}
		return convertView;
	}
}
