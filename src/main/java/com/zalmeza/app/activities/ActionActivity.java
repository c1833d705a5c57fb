/*
 * Shows a list of activities loaded from the server. onCreate sets the titled layout and calls
 * loadActions, which shows a progress dialog and asks SystemApi for the activities through an
 * ActionLoadCallback holding this activity. The adapter wraps the shared items list, and row
 * clicks go to a listener that also holds this activity.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.ActionAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.trade.SystemApi;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ActionActivity extends BaseActivity {

	ListView listView;
	TextView emptyView;
	ActionAdapter adapter;

	/**
	 * Handed to ActionAdapter in initViews, so the adapter and this activity refer to the same
	 * list object.
	 */
	List items = new ArrayList();

	/**
	 * The dialog is tagged "ActionActivity" and shown before the request starts; nothing in this
	 * method closes it.
	 */
	final void loadActions() {
		CircleProgressDialog.getInstance().show(context, "ActionActivity", getString(R.string.please_waiting), true);
		SystemApi apiService = new SystemApi();
		apiService.getActivities(new ActionLoadCallback(this));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void initViews() {
		listView = (ListView) findViewCompat(R.id.lv_aa);
		emptyView = (TextView) findViewCompat(R.id.tv_aa_no);
		adapter = new ActionAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ActionItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle(R.layout.activity_action, getString(R.string.title_activity_action), true);
		loadActions();
	}
}
