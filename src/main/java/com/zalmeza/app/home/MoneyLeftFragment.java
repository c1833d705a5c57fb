/*
 * Shows one paged product list, where pulling down reloads and pulling up fetches the next page.
 * loadData starts a fresh load from page 1 only while needsLoad is set, and then clears the flag.
 * Repeated calls from the host do nothing until something sets the flag again. Responses reach
 * MoneyLeftCallback, and MoneyLeftLoadTask merges them into items.
 */
package com.zalmeza.app.home;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.MoneyProductAdapter;
import com.zalmeza.app.trade.ProductApi;
import com.zalmeza.app.base.BaseFragment;
import com.zalmeza.app.net.VolleyCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MoneyLeftFragment extends BaseFragment {
	Context context;

	PullToRefreshListView listView;
	MoneyProductAdapter adapter;

	/**
	 * Counts from 1; MoneyLeftLoadTask replaces items for page 1 and appends for any later page.
	 */
	int pageIndex = 1;
	List items = new ArrayList();
	ProductApi requester = new ProductApi();

	public boolean needsLoad = true;

	public MoneyLeftFragment(){}
	public MoneyLeftFragment(Context context){this.context = context;}
	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_money_left, null);
	}

	@Override
	public void initViews() {
		// Taken from the host here, so a fragment the system rebuilt with no arguments has it too.
		context = getContext();
		listView = (PullToRefreshListView) findView(R.id.ptrl_fml_list);
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		initList();
	}

	VolleyCallback callback = new MoneyLeftCallback(this);

	public void loadData() {
		if (needsLoad) {
			pageIndex = 1;
			adapter.setItems(new ArrayList());

			// The tag ties this dialog to the dismissByTag calls in MoneyLeftCallback.
			CircleProgressDialog.getInstance().show(context, "MoneyLeftFragmentProduct", getString(R.string.please_waiting), true);
			new Handler().postDelayed(new MoneyLeftDelayedLoader(this), 100);

			needsLoad = false;
		}
	}

	public void initList() {
		adapter = new MoneyProductAdapter(context, items);
		listView.setAdapter(adapter);

		listView.setOnRefreshListener(new MoneyLeftRefreshListener(this));

		// Loads as soon as the list is set up, so the first page starts when the views are built.
		loadData();
	}

	public void requestPage() {
		requester.listProducts("MoneyLeftFragmentProduct", callback,
				null, null, "2", "0", "0", "10", "" + pageIndex, "0", null, null, null);
	}
}
