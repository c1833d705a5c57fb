/*
 * Opens BalanceDetailsProfitActivity from the balance details screen through the activity's
 * openActivity helper, passing no extras.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

//收益
class OpenBalanceProfitClickListener implements View.OnClickListener
{
    final BalanceDetailsActivity activity;

    OpenBalanceProfitClickListener(BalanceDetailsActivity parent) 
    {
        activity=parent;
    }

    @Override
    public void onClick(View v)
    {
        activity.openActivity(BalanceDetailsProfitActivity.class);
    }
}
