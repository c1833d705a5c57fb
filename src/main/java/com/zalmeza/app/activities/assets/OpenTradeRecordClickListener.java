/*
 * Opens TradeRecordActivity with a bundle holding the trade record title under "title" and type 0
 * under "type". The recharge and cash record listeners use 1 and 2.
 */
package com.zalmeza.app.activities.assets;

import android.os.Bundle;
import android.view.View;

import com.zalmeza.app.R;

//交易记录
class OpenTradeRecordClickListener implements View.OnClickListener
{
    final BalanceDetailsActivity activity;

    OpenTradeRecordClickListener(BalanceDetailsActivity parent) 
    {
        activity=parent;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle=new Bundle();
        bundle.putString("title",activity.getString(R.string.title_activity_trade_record));
        bundle.putInt("type",0);
        activity.openActivity(TradeRecordActivity.class, bundle);
    }
}
