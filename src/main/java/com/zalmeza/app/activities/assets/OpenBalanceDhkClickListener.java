/*
 * Opens BalanceDetailsDhkActivity from the balance details screen through the activity's
 * openActivity helper, passing no extras.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

//去到待还款
class OpenBalanceDhkClickListener implements View.OnClickListener
{
    final BalanceDetailsActivity activity;

    OpenBalanceDhkClickListener(BalanceDetailsActivity parent) 
    {
        activity=parent;
    }

    @Override
    public void onClick(View v)
    {
        activity.openActivity(BalanceDetailsDhkActivity.class);
    }
}
