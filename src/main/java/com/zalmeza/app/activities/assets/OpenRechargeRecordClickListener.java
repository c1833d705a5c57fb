/*
 * Opens TradeRecordActivity with a bundle holding the recharge record title under "title" and type
 * 1 under "type". The cash and trade record listeners use 2 and 0.
 */
package com.zalmeza.app.activities.assets;

import android.os.Bundle;
import android.view.View;

import com.zalmeza.app.R;

//充值记录
class OpenRechargeRecordClickListener implements View.OnClickListener
{
    final BalanceDetailsActivity activity;

    OpenRechargeRecordClickListener(BalanceDetailsActivity parent) 
    {
        activity=parent;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle=new Bundle();
        bundle.putString("title",activity.getString(R.string.title_activity_recharge_record));
        bundle.putInt("type",1);
        activity.openActivity(TradeRecordActivity.class, bundle);
    }
}
