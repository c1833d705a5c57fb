/*
 * Renders OrderBean items as order rows with a product name, a status label mapped by HoldingApi,
 * three formatted figures and two bottom lines built from string resources. Rows are recycled
 * through OrderViewHolder, and setItems replaces the list and refreshes the view.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.OrderBean;
import com.zalmeza.app.trade.HoldingApi;
import com.welvirio.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;

	/**
	 * Used only to turn each order's getDdzt value into label text.
	 */
	HoldingApi statusHelper = new HoldingApi();
	private List items = new ArrayList();

	public OrderAdapter(Context context, List items) {
		// The list is held by reference, not copied here. A null list makes getCount throw.
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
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
		// Every element must be an OrderBean, or the cast fails.
		OrderBean bean = (OrderBean) items.get(position);
		OrderViewHolder holder = null;
		// A row is inflated and its seven views looked up only when no recycled view is given.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order, null);
			holder = new OrderViewHolder(this);
			holder.bottomLeftView = (TextView) convertView.findViewById(R.id.tv_io_bottom_left);
			holder.bottomRightView = (TextView) convertView.findViewById(R.id.tv_io_bottom_right);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_io_name);
			holder.labelView = (TextView) convertView.findViewById(R.id.tv_io_label);
			holder.profitView = (TextView) convertView.findViewById(R.id.tv_io_profit);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_io_price);
			holder.rankingView = (TextView) convertView.findViewById(R.id.tv_io_ranking);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		holder.nameView.setText(bean.getCpmc());
		holder.labelView.setText(statusHelper.getStatusText((bean.getDdzt())));
		// getYjsy, getCysl and getYjnh all pass through CommonUtils.formatDecimalString; the first
		// gets a "+" prefix and the last a "%" suffix.
		holder.profitView.setText("+" + CommonUtils.formatDecimalString((bean.getYjsy())));
		holder.priceView.setText(CommonUtils.formatDecimalString((bean.getCysl())));
		holder.rankingView.setText(CommonUtils.formatDecimalString(bean.getYjnh()) + "%");
		// The bottom-left line joins a resource prefix, getCpqx and the day string. The
		// bottom-right line joins a resource prefix with getDqsj as formatted by the bean's own
		// date method.
		holder.bottomLeftView.setText(context.getString(R.string.order_label_bottom_left) + bean.getCpqx() + context.getString(R.string.day));
		holder.bottomRightView.setText(context.getString(R.string.order_label_bottom_right) + bean.formatMotherfuckerDate(bean.getDqsj()));
		return convertView;
	}
}
