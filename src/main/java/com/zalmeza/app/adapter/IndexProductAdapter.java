/*
 * Binds ProductInfo items to home-page product cards. Each card has a background and type banner
 * chosen by sale flag, the annual rate split into a large integer part and a small fraction, a
 * minimum amount, a holding period, a status-dependent buy image and a detail button. Rows are
 * inflated once and cached in an IndexProductViewHolder tag. Each bind attaches a new
 * IndexProductClickListener carrying the current item, so recycled rows open the right product.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.ProductInfo;
import com.zalmeza.app.views.NoPaddingTextView;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class IndexProductAdapter extends BaseAdapter {

	List items = new ArrayList();
	Context context;

	public IndexProductAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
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
		IndexProductViewHolder holder;
		ProductInfo item = (ProductInfo) items.get(position);
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_index_product, null);
			holder = new IndexProductViewHolder(this);
			holder.background = (ImageView) convertView.findViewById(R.id.iv_iip_background);
			// Sizes the background from the bg_index_wjtz bitmap via ViewUtils.calcScaledHeight,
			// once per inflated row. The bg_index_xszx image set later for flagged items reuses
			// this height.
			Bitmap bitmap = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.bg_index_wjtz)).getBitmap();
			holder.background.getLayoutParams().height = ViewUtils.calcScaledHeight(bitmap, context);

			holder.type = (ImageView) convertView.findViewById(R.id.iv_iip_type);
			holder.buy = (ImageButton) convertView.findViewById(R.id.ib_iip_buy);
			holder.rateSmall = (TextView) convertView.findViewById(R.id.tv_iip_rate_small);
			holder.label = (TextView) convertView.findViewById(R.id.tv_iip_label);
			holder.minAmount = (TextView) convertView.findViewById(R.id.tv_iip_qitou);
			holder.duration = (TextView) convertView.findViewById(R.id.tv_iip_qixian);
			holder.rateBig = (NoPaddingTextView) convertView.findViewById(R.id.tv_iip_rate_big);
			holder.detailButton = (Button) convertView.findViewById(R.id.btn_iip);
			convertView.setTag(holder);
		} else {
			holder = (IndexProductViewHolder) convertView.getTag();
		}

		String rate = CommonUtils.formatDecimalString(item.getAnnualRate());
		try {
			// Splits on the decimal point, e.g. "8.50" shows "8" large and ".50" plus the rate
			// sign small. A rate with no fractional part makes me[1] throw, and any failure shows
			// 0 and .00%.
			String[] me = rate.split("\\.");
			holder.rateBig.setText(me[0]);
			holder.rateSmall.setText("."+me[1]+context.getString(R.string.rate_sign));
		}
		catch (Exception e) {
			holder.rateBig.setText("0");
			holder.rateSmall.setText(".00%");
		}
		holder.label.setText(item.getProductName());

		String minAmount = item.getOtherAmount();
		try {
			// Rounds half up to a whole number, e.g. "1000.50" becomes "1001". A value BigDecimal
			// cannot parse is shown unchanged.
			minAmount = new BigDecimal(minAmount).setScale(0, RoundingMode.HALF_UP).toString();
		} catch(Exception ex) {}
		holder.minAmount.setText(minAmount + context.getString(R.string.iip_qitou));

		holder.duration.setText(context.getString(R.string.iip_qixian) + item.getHoldPeriod() + item.getHoldPeriodUnitText());
		// 0为预售 1为在售 2表示已经售罄 3表示已经结束
		switch (item.getProductStatus()) {
		case "0":
			holder.buy.setImageResource(R.drawable.btn_index_buy_presell);
			break;
		case "1":
			holder.buy.setImageResource(R.drawable.btn_index_buy);
			break;
		case "2":
			holder.buy.setImageResource(R.drawable.btn_index_buy_sold_over);
			break;
		case "3":
			holder.buy.setImageResource(R.drawable.btn_index_buy_over);
			break;
		}
		// Sale flag "1" selects the xszx background and banner; anything else, including null,
		// selects the wjtz pair.
		if ("1".equals(item.getSaleFlag())) {
			holder.background.setImageResource(R.drawable.bg_index_xszx);
			holder.type.setImageResource(R.drawable.bg_index_xszx_title);
		} else {
			holder.background.setImageResource(R.drawable.bg_index_wjtz);
			holder.type.setImageResource(R.drawable.bg_index_wjtz_title);
		}

		holder.detailButton.setOnClickListener(new IndexProductClickListener(this, item));
		return convertView;
	}

}
