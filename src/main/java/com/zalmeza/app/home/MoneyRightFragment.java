/*
 * Shows a paged product list filtered by a keyword, with an overlay holding a text input for
 * entering it. The keyword starts from a stored preference, and onSearch replaces it with the
 * input. loadData fetches only while needsLoad is set and a keyword exists. Without a keyword it
 * shows the overlay and leaves needsLoad set, so a later call tries again. Setup here does not
 * load by itself, so the first fetch waits for the host's loadCurrentFragment or a search.
 */
package com.zalmeza.app.home;

import static com.zalmeza.app.utils.ButtonStyle.setRedButtonStyle;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.MoneyProductAdapter;
import com.zalmeza.app.trade.ProductApi;
import com.zalmeza.app.base.BaseFragment;
import com.zalmeza.app.net.VolleyCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.PrefsHelper;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MoneyRightFragment extends BaseFragment {
	Context context;

	RelativeLayout overflowLayout;
	EditText searchInput;
	Button dismissButton;
	Button submitButton;
	ImageButton clearTextButton;
	LinearLayout bottomLayout;
	PrefsHelper prefsHelper;

	PullToRefreshListView listView;
	MoneyProductAdapter adapter;


	/**
	 * Null until initList reads the stored value, and stays null if none was saved.
	 */
	String keyword = null;
	int pageIndex = 1;
	List items = new ArrayList();
	ProductApi requester = new ProductApi();

	public boolean needsLoad = true;

	public MoneyRightFragment(){}
	public MoneyRightFragment(Context context){this.context = context;}

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_money_right, null);
	}

	@Override
	public void initViews() {
		// Taken from the host here, so a fragment the system rebuilt with no arguments has it too.
		context = getContext();
		overflowLayout = (RelativeLayout) findView(R.id.rl_fmr_overflow);
		searchInput = (EditText) findView(R.id.et_fmr_bm);
		dismissButton = (Button) findView(R.id.btn_fmr_dismiss);
		submitButton = (Button) findView(R.id.btn_fmr_submit);
		clearTextButton = (ImageButton) findView(R.id.ib_fmr_text_clean);
		bottomLayout = (LinearLayout) findView(R.id.ll_fmr_bottom);

		listView = (PullToRefreshListView) findView(R.id.ptrl_fmr_list);
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		initList();
	}

	VolleyCallback callback = new MoneyRightCallback(this);

	public void loadData() {
		if (needsLoad) {
			pageIndex = 1;

			// Without a code the input overlay is shown instead of loading
			if (CommonUtils.isEmpty(keyword)) {
				overflowLayout.setVisibility(View.VISIBLE);
				// The dismiss button is hidden while there is no keyword, so the overlay cannot be
				// closed with it.
				dismissButton.setVisibility(View.GONE);
			} else {
				overflowLayout.setVisibility(View.GONE);
				adapter.setItems(new ArrayList());

				CircleProgressDialog.getInstance().show(context, "MoneyRightFragmentProduct", getString(R.string.please_waiting), true);
				new Handler().postDelayed(new MoneyRightDelayedLoader(this), 100);

				needsLoad = false;
			}
		}
	}

	public void initList() {
		// Needs context, which initViews sets before it calls initList.
		prefsHelper = new PrefsHelper(context);
		keyword = prefsHelper.getString("MoneyRightFragment", "baoma", null);

		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		clearTextButton.setOnClickListener(new ClearTextClickListener(this));
		dismissButton.setOnClickListener(new HideSearchClickListener(this));
		submitButton.setOnClickListener(new SearchClickListener(this));
		bottomLayout.setOnClickListener(new ShowSearchClickListener(this));


		setRedButtonStyle(context, submitButton, false);

		adapter = new MoneyProductAdapter(context, items);
		listView.setAdapter(adapter);

		listView.setOnRefreshListener(new PullRefreshListener(this));


	}

	public void requestPage() {
		// Uses the same arguments as the left page's request, except for the string "1" in place
		// of "0" and the keyword in place of null.
		requester.listProducts("MoneyRightFragmentProduct", callback,
				null, null, "2", "0", "0", "10", "" + pageIndex, "1", keyword, null, null);
	}

	public void onSearch() {
		// The text is taken as it is, even when empty; loadData then shows the overlay again if
		// CommonUtils.isEmpty reports it empty.
		keyword = searchInput.getText().toString();
		overflowLayout.setVisibility(View.GONE);

		// Forced so the search reloads even after an earlier load cleared the flag.
		needsLoad = true;
		loadData();
	}
}
