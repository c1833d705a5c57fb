/*
 * Binds a list of Announcement items to rows that show a title and a remotely loaded image,
 * reusing inflated rows through an ActionViewHolder stored as the view tag. setItems replaces the
 * whole list and triggers a redraw. getView casts each element to Announcement, so the list must
 * hold only that type.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.Announcement;
import com.welvirio.lib.util.DisplayUtils;
import com.welvirio.lib.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class ActionAdapter extends BaseAdapter {

	List items = new ArrayList();
	LayoutInflater inflater;
	Context context;

	public ActionAdapter(Context context, List items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.context = context;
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
		ActionViewHolder holder;
		Announcement item = (Announcement) items.get(position);
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_action, null);
			holder = new ActionViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_ia);
			holder.label = (TextView) convertView.findViewById(R.id.tv_ia);

			int width = DisplayUtils.getScreenWidth(context)
					- DisplayUtils.dipToPx(context, 12.0F);
			holder.icon.getLayoutParams().height = width * 33 / 72;

			convertView.setTag(holder);
		} else {
			holder = (ActionViewHolder) convertView.getTag();
		}
		holder.label.setText(item.getTitle());
		ImageLoaderHelper.getInstance().display(item.getContent(), holder.icon);
		return convertView;
	}
}
