/*
 * Builds the home screen with totals, a banner and a product list, and starts several loads at
 * once. loadFlags tracks three pending loads: callers set flags before starting loads, and
 * callbacks clear their flag and call onLoadFinished. onLoadFinished ends the pull-to-refresh
 * animation and the "IndexFragment" progress dialog only once all three are clear. initViews wires
 * views and calls setupList for the banner and records, while onResume calls reload for totals,
 * products and trade summary.
 */
package com.zalmeza.app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.IndexProductAdapter;
import com.zalmeza.app.base.BaseFragment;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.ProductApi;
import com.zalmeza.app.trade.SystemApi;
import com.zalmeza.app.views.BannerPagerPlus;
import com.zalmeza.app.views.RectTextView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welvirio.lib.util.PrefsHelper;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndexFragment extends  BaseFragment {
	
	
	/**
	 * Read by IndexInitCallback to decide whether to show error dialogs; stays false until
	 * setVisible(true) is called.
	 */
	boolean visible=false;
	RectTextView  totalMoneyText;
	RectTextView  totalPersonText;
	BannerPagerPlus banner;
	List<Map<String, String>> banners=new ArrayList();
	List hotProducts=new ArrayList();
	List products=new ArrayList();
	
	PullToRefreshScrollView refreshLayout;
	ProductApi productApi=new ProductApi();
	ListView productList;
	IndexProductAdapter productAdapter;
	PrefsHelper loader;
	/**
	 * Three pending-load flags; index 0 is cleared by IndexInitCallback when the product request
	 * answers or fails.
	 */
	boolean[] loadFlags=new boolean[3];
	
	SystemApi recordApi=new SystemApi();
	
	
	/**
	 * Marks all three loads pending before starting any, so a fast reply cannot finish the refresh
	 * while another load has not begun.
	 */
	final void refreshAll(){
		loadFlags[0]=true;
		loadFlags[1]=true;
		loadFlags[2]=true;
		loadTotals();
		loadProducts();
		loadBanners();
		loadProductRecords();
		loadRecord();
	}
	
	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_index,null);
	}
	
	@Override
	public void initViews() {
		totalMoneyText=(RectTextView)findView(R.id.rtv_fi_total_money);
		totalPersonText=(RectTextView)findView(R.id.rtv_fi_total_person);
		
		banner=(BannerPagerPlus)findView(R.id.bp_fi_banner);
		banner.init();
		productList=(ListView)findView(R.id.lv_iip_product);
		productList.setFocusable(false);

		refreshLayout=(PullToRefreshScrollView)findView(R.id.srl_fi);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));

		setupList();
	}
	public void setVisible(boolean visible){
		this.visible=visible;
	}

	/**
	 * Must run after initViews has found productList and banner, which it uses directly.
	 */
	public void setupList(){
		loader=new PrefsHelper(getContext());

		// The adapter is built over the products field, which no shown code refills.
		productAdapter=new IndexProductAdapter(getContext(),products);
		productList.setAdapter(productAdapter);
		
		banner.setOnBannerClickListener(new BannerClickListener(this));
		// Only flag 1 is set here, but the two other flags are left as they are, so onLoadFinished
		// also waits for whatever reload marked.
		loadFlags[1]=true;
		loadBanners();
		loadProductRecords();
	}

	/**
	 * Shows a progress dialog tagged "IndexFragment", the tag onLoadFinished dismisses. Banners
	 * are not reloaded here, so flag 1 is not set.
	 */
	public void reload(){

		CircleProgressDialog.getInstance().show(getContext(), "IndexFragment", getString(R.string.please_waiting), true);

		loadFlags[0]=true;
		loadFlags[2]=true;
		loadTotals();
		loadProducts();
		loadRecord();
	}

	/**
	 * Runs ProductLoadTask with an empty array, while IndexInitCallback runs the same task with
	 * the server reply.
	 */
	public void loadTotals(){
		new ProductLoadTask(this).execute(new String[0]);
	}


	public void loadBanners(){
		new BannerLoadTask(this).execute(new String[0]);

	}
	public void loadProducts(){
		// Fixed query arguments under request tag "IndexFragmentProduct"; the reply goes to
		// productCallback, an IndexInitCallback.
		productApi.listProducts("IndexFragmentProduct",productCallback,null,null,"2","1","0","20",null,"0",null,null,null);
	}
	public void loadProductRecords(){
		recordApi.queryShowType("5",new IndexCallback(this));
	}

	/**
	 * Example: reload sets flags 0 and 2; the product reply clears 0, but 2 is still true, so this
	 * returns early. Only after 2 is also cleared do the animation and dialog close.
	 */
	public void onLoadFinished(){
		if(loadFlags[0]||loadFlags[1]||loadFlags[2]){
			return;
		}
		refreshLayout.onRefreshComplete();
		CircleProgressDialog.getInstance().dismissByTag("IndexFragment");
	}

	/**
	 * Initialized at construction like every field initializer, so it exists before any load runs
	 * despite being declared below the methods.
	 */
	VolleyCallback productCallback=new IndexInitCallback(this);

	@Override
	public void onResume() {
		super.onResume();
		// The isAdded guard keeps reload from calling getContext or getString while the fragment
		// is detached.
		if(isAdded()){
			reload();
		}
	}

	/**
	 * Uses request tag "IndexFragmentRecord", and the reply goes to IndexSummaryCallback.
	 */
	void loadRecord(){
		recordApi.queryTradeSummary("IndexFragmentRecord",new IndexSummaryCallback(this));
	}

}
