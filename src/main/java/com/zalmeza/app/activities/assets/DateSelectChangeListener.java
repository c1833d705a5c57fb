/*
 * Reacts to a month picked in the trade record date selector by storing the year and month on the
 * activity and requesting the records again.
 */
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
		
		@Override
		public void onDateRangeChanged(int year, int month) 
		{
			activity.year = year;
            activity.month = month;
            
            // The start and end dates are only logged at error level and are not passed on.
            AppLog.logError("date", activity.dateSelect.getMonthStartDate(year, month));
            AppLog.logError("date", activity.dateSelect.getMonthEndDate(year, month));

            activity.requestRecords();
		}
	}
