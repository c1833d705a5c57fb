/*
 * Opens ProductInfoActivity for one product when the home-page detail button is tapped, but only
 * if MyApplication.checkLogin accepts the adapter's context. The product code, customer number and
 * code are sent as three string extras, and ProductInfoActivity must read them back under these
 * keys.
 */
package com.zalmeza.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zalmeza.app.activities.ProductInfoActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.ProductInfo;

class IndexProductClickListener implements View.OnClickListener {
	final IndexProductAdapter adapter;
	private final ProductInfo product;

	IndexProductClickListener(IndexProductAdapter adapter, ProductInfo item) {
		this.adapter = adapter;
		this.product = item;
	}

	@Override
	public void onClick(View v) {
		if(MyApplication.getInstance().checkLogin(adapter.context)) {
			Intent intent = new Intent();
			intent.setClass(adapter.context, ProductInfoActivity.class);
			intent.putExtra("ProductInfoActivityID", product.getProductCode());
			intent.putExtra("ProductInfoActivityJtyh", product.getCustomerNo());
			intent.putExtra("ProductInfoActivityBm", product.getCode());
			adapter.context.startActivity(intent);
		}
	}
}
