/*
 * Shows the purchase records of one product in a list. initViews wraps the nearItems list in a
 * NearBuyAdapter and attaches it to the list view. onCreate then starts a purchase-record query
 * under a progress dialog and hands the reply to a NearBuyCallback that holds this activity.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.NearBuyAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.trade.ProductApi;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class NearBuyActivity extends BaseActivity {

    private String productId;

    ListView listView;

    TextView infoText;

    NearBuyAdapter adapter;

    /**
     * The adapter is built on this same list instance, so changes to its contents are what the
     * list view shows.
     */
    List nearItems = new ArrayList<>();

    @Override
    public void initViews() {
        listView = (ListView) findViewCompat(R.id.lv_anb);
        infoText = (TextView) findViewCompat(R.id.tv_anb);

        adapter = new NearBuyAdapter(context, nearItems);
        listView.setAdapter(adapter);
    }

    public void loadPurchaseRecords() {
        // The dialog is shown under the tag "NearBuyActivity", so that tag can be used to close
        // it. It stays visible until the reply handling dismisses it.
        CircleProgressDialog.getInstance().show(context, "NearBuyActivity",getString(R.string.please_waiting), true);
        ProductApi request = new ProductApi();
        // The callback gets this activity, so the reply can be applied to its list and views.
        request.queryPurchaseRecords("NearBuyActivity",new NearBuyCallback(this), productId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_near_buy, getString(R.string.title_activity_near_buy), true);
        // Must be read before loadPurchaseRecords, which sends it with the purchase-record query. It
        // is null when the "ID" extra is absent.
        this.productId = getIntent().getStringExtra("ID");
        loadPurchaseRecords();
    }
}
