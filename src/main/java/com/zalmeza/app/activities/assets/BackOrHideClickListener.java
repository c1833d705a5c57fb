/*
 * Back action for the trade record screen: a press while the date selector is visible only hides
 * it, and a press while it is hidden finishes the activity.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

class BackOrHideClickListener implements View.OnClickListener
	{
		final TradeRecordActivity activity;

		BackOrHideClickListener(TradeRecordActivity parent) 
		{
			activity=parent;
		}

		@Override
		public void onClick(View v) 
		{
			if (activity.dateSelect.getVisibility() == View.VISIBLE)
            {
                activity.dateSelect.setVisibility(View.GONE);
            }
            else
            {
                activity.finish();
            }
		}
	}
