/*
 * Shows one month of transaction records, narrowed by the "type" intent extra. onCreate lays out
 * the screen, then setupList wires the calendar button, date picker, list header and adapter, and
 * calls requestRecords for the month currently shown by DateSelect. requestRecords shows a
 * progress dialog and queries trade records or asset details. TradeRecordCallback receives the
 * response and passes successful results to showRecords, which filters them by type, fills the
 * adapter and toggles the empty view. Requests and the progress dialog share the tag
 * "TradeRecordActivity", so onDestroy can cancel pending requests and the callback can dismiss the
 * dialog.
 */
package com.zalmeza.app.activities.assets;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.BalanceRecordAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.TransactionRecord;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.FundTradeApi;
import com.zalmeza.app.views.DateSelect;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.DisplayUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordActivity extends BaseActivity{

    ListView listView;
    DateSelect dateSelect;
    TextView headerView;
    TextView emptyView;

    /**
     * Month being shown; it is set from dateSelect in setupList and is used both for the header
     * title and for the date range of each request.
     */
    int year;
    int month;

    /**
     * Starts empty so the adapter can be built in setupList before any response arrives;
     * showRecords later replaces it with a newly parsed list.
     */
    List<TransactionRecord> records = new ArrayList<>();
    BalanceRecordAdapter adapter;

    /**
     * One callback instance is shared by every request this screen sends.
     */
    VolleyCallback listener = new TradeRecordCallback(TradeRecordActivity.this);



    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // setupList relies on dateSelect, listView and headerView already being assigned by
        // initViews when it runs.
        this.showTitle(R.layout.activity_trade_record, getIntent().getStringExtra("title"), true);
        setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any records request still queued under this screen's tag.
        MyApplication.cancelRequests("TradeRecordActivity");
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open date picker; only a press while it is hidden leaves the
        // screen.
        if (dateSelect.getVisibility() == View.VISIBLE) {
            dateSelect.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void initViews() {

        dateSelect = (DateSelect) findViewCompat(R.id.ds_atr);
        listView = (ListView) findViewCompat(R.id.lv_atr);
        // The header is built in code rather than found in the layout, and setupList adds it to
        // the list to show the year-month title.
        headerView = new TextView(context);
        // Padding is given in dp and converted to pixels for the current screen, 16 dp
        // horizontally and 6 dp vertically.
        int paddingH = DisplayUtils.dipToPx(context, 16.0F);
        int paddingV = DisplayUtils.dipToPx(context, 6.0F);
        headerView.setPadding(paddingH, paddingV, paddingH, paddingV);
        headerView.setTextColor(getResources().getColor(R.color.text_666));
        emptyView = (TextView) findViewCompat(R.id.tv_atr_no_record);
    }

    public void showRecords(String result){
        // Replaces the list the adapter was built with; setItems below hands the new list to the
        // adapter.
        records = TransactionRecord.parseList(result);

        // 按类型过滤记录
        int type = getIntent().getIntExtra("type", 0);
        // Iterates from the end so that removing an entry does not shift the indexes still to be
        // visited.
        for (int i = records.size() - 1; i >= 0; i--) {

            TransactionRecord r = records.get(i);

            // Type 0 keeps everything except types "3" and "4", type 1 keeps only "3", type 2
            // keeps only "4", and any other type keeps every record. For example, with type 1,
            // records of types "1", "3" and "4" leave only the "3".
            if (type == 0) {

                if (r.getType().equals("3") || r.getType().equals("4")) {
                    records.remove(r);
                }

            } else if(type == 1) {

                if (!r.getType().equals("3")) {
                    records.remove(r);
                }

            } else if(type == 2) {

                if (!r.getType().equals("4")) {
                    records.remove(r);
                }

            }
        }

        adapter.setItems(records);

        // An empty filtered list swaps the list view for the empty view; otherwise the empty view
        // is hidden again.
        if (records.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void setupList() {

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.btn_calendar);
        rightButton.setOnClickListener(new CalendarClickListener(this));
        leftButton.setOnClickListener(new BackOrHideClickListener(this));
        dateSelect.setOnDateSelectListenrer(new DateSelectChangeListener(this));

        // The header is added before setAdapter because on older Android versions ListView throws
        // if addHeaderView is called after an adapter is set.
        listView.addHeaderView(headerView);
        adapter = new BalanceRecordAdapter(context, records);
        listView.setAdapter(adapter);

        // The first request covers whatever year and month DateSelect shows at setup.
        year = dateSelect.getYear();
        month = dateSelect.getMonth();
        requestRecords();
    }

    public void requestRecords(){

        // With an empty trade account no request is sent and only the empty view shows.
        if (!CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())) {

            // The header title is refreshed before the request is sent, so it shows the requested
            // month even while loading or if the request fails.
            showDateTitle();
            String beginDate = dateSelect.getMonthStartDate(year, month);
            String endDate = dateSelect.getMonthEndDate(year, month);
            // The dialog uses the same tag as the request, which TradeRecordCallback uses to
            // dismiss it.
            CircleProgressDialog.getInstance().show(context, "TradeRecordActivity", getString(R.string.please_waiting), true);

            // Type chooses the query: 0 asks for trade records, while 1 and 2 ask for asset
            // details of category "3" or "4"; any other value sends no request.
            int type = getIntent().getIntExtra("type", 0);
            if (type == 0) {

                new FundTradeApi()
                        .queryTradeRecords("TradeRecordActivity", listener, MyApplication.getInstance().getUserInfo().getTradeAccount(), beginDate, endDate, null, null);

            } else if (type == 1) {
                new FundTradeApi()
                        .queryAssetDetails("TradeRecordActivity", listener, MyApplication.getInstance().getUserInfo().getTradeAccount(), "3", beginDate, endDate, null, null);

            } else if (type == 2) {

                new FundTradeApi()
                        .queryAssetDetails("TradeRecordActivity", listener, MyApplication.getInstance().getUserInfo().getTradeAccount(), "4", beginDate, endDate, null, null);

            }

        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void showDateTitle() {
        // Months below 10 get a leading zero, so month 7 becomes "07" and month 11 stays "11",
        // joined to the year with a hyphen.
        String m = month < 10 ? ("0" + month) : (month + "");
        headerView.setText(year + "-" + m);
    }
}
