/*
 * Lists the bank cards of the user's trade account. showCards runs on every resume, so the list is
 * requested again whenever the screen returns to the front. With no trade account, only the empty
 * notice shows and no request is sent. The adapter is built over the cards list, and
 * BankCardCallback receives this activity.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.BankCardAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.SoapClient;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的银行卡
 * 
 *
 */
public class MyBankCardActivity extends BaseActivity {


    /**银行卡列表*/
   ListView cardListView;

    TextView emptyText;


    BankCardAdapter cardAdapter;

    /**
     * Handed to the adapter in initViews as its backing list.
     */
    List cards=new ArrayList();



    @Override
    public void initViews() {
        cardListView = (ListView) findViewCompat(R.id.lv_ambc);
        emptyText = (TextView) findViewCompat(R.id.tv_ambc_no);
        cardAdapter=new BankCardAdapter(context,cards);
        cardListView.setAdapter(cardAdapter);
        cardListView.setOnItemClickListener(new BankCardItemClickListener(this));
    }

    /**
     * 无账户时显示空提示，否则加载银行卡
     */
    public void showCards() {
        // An empty trade account means there is nothing to query.
        if(CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())){
            emptyText.setVisibility(View.VISIBLE);
        }else{
            loadCards();
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * 加载银行卡列表
     */
    public void loadCards(){
        // The dialog tag equals the activity name.
        CircleProgressDialog.getInstance().show(context, "MyBankCardActivity",getString(R.string.please_waiting), true);
        Map<String,String> params = new HashMap<String,String>();
        params.put("service","A0000003");
        params.put("ACCOUNT_CODE",MyApplication.getInstance().getUserInfo().getTradeAccount());
        SoapClient.getInstance().send(params, new BankCardCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       showTitle(R.layout.activity_my_bank_card, getString(R.string.title_activity_my_bank_card), true);
        // The title bar's right button becomes the add-card entry.
        rightTextButton.setVisibility(View.VISIBLE);
        rightTextButton.setText(getString(R.string.add));
        rightTextButton.setOnClickListener(new AddBankCardListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the cards are reloaded each time.
        showCards();
    }
}
