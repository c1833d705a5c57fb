package com.zalmeza.app.activities.assets;

import com.zalmeza.app.views.DateSelectListener;
import com.welvirio.lib.util.AppLog;

//选择日期
	class DateSelectChangeListener implements DateSelectListener
	{
		final TradeRecordActivity activity;

		DateSelectChangeListener(TradeRecordActivity parent) 
		{
			activity=parent;
		}
		
		/**
		 * The picked interval is stored before requestRecords() runs, so the request sees the new
		 * values.
		 */
		@Override
		public void onDateRangeChanged(int intervalType, int intervalValue) 
		{
			activity.year = intervalType;
            activity.month = intervalValue;
            
            // The computed start and end dates are only logged here; nothing else reads them.
            AppLog.logError("date", activity.dateSelect.getMonthStartDate(intervalType, intervalValue));
            AppLog.logError("date", activity.dateSelect.getMonthEndDate(intervalType, intervalValue));

            activity.requestRecords();
		}
	}
