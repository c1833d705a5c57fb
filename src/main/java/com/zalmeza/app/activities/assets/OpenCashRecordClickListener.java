/*
 * Opens TradeRecordActivity with a bundle holding the cash record title and type 2. The recharge
 * and trade record listeners open the same screen with types 1 and 0.
 */
package com.zalmeza.app.activities.assets;

import android.os.Bundle;
import android.view.View;

import com.zalmeza.app.R;

//提现记录
class OpenCashRecordClickListener implements View.OnClickListener
{
    final BalanceDetailsActivity activity;

    OpenCashRecordClickListener(BalanceDetailsActivity parent) 
    {
        activity=parent;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle=new Bundle();
        bundle.putString("title",activity.getString(R.string.title_activity_cash_record));
        bundle.putInt("type",2);
        activity.openActivity(TradeRecordActivity.class, bundle);
    }
}
