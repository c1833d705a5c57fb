/*
 * Click handler for the trade record screen. Each click calls toggleVisibility on the activity's
 * dateSelect.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

class CalendarClickListener implements View.OnClickListener
	{
		final TradeRecordActivity activity;

		CalendarClickListener(TradeRecordActivity parent) 
		{
			activity=parent;
		}

		/**
		 * Only shows the date selector; no request is sent from this click.
		 */
		@Override
		public void onClick(View v) 
		{
			activity.dateSelect.toggleVisibility();
		}
	}
