/*
 * Opens BalanceDetailsTotalActivity from the balance details screen through the activity's
 * openActivity helper, passing no extras.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

//到总资产
class OpenBalanceTotalClickListener implements View.OnClickListener
{
    final BalanceDetailsActivity activity;

    OpenBalanceTotalClickListener(BalanceDetailsActivity parent) 
    {
        activity=parent;
    }

    @Override
    public void onClick(View v)
    {
        activity.openActivity(BalanceDetailsTotalActivity.class);
    }
}
