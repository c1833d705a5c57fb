/*
 * Year-and-month picker panel that starts hidden. It inflates layout_date_select, numbers each
 * cell of its table and tracks a selected year and month next to today's year and month. setYear
 * and setMonth update both the fields and the views, and refreshDate resets them to today.
 * getMonthStartDate and getMonthEndDate turn a year and a 1-based month into formatted first-day
 * and last-day dates, and the click listeners it installs receive this view.
 */
package com.zalmeza.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.welvirio.lib.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DateSelect extends LinearLayout {

    TableLayout calendarTable;
    TextView yearText;
    TextView resetText;
    TextView okText;
    ImageButton yearDownButton;
    ImageButton yearUpButton;
    RelativeLayout rootLayout;
    DateSelectListener listener;
    List dayViews = new ArrayList();
    /**
     * currentYear and currentMonth hold today, with the month 1-based, and are set in initView;
     * year and month hold the selection.
     */
    private int currentYear = 2016;
    private int currentMonth = 5;
    int year = 2016;
    int month = 5;
    /**
     * setYear accepts only years with minYear < year <= maxYear; initView sets these to 0 and the
     * current year.
     */
    public int maxYear = 0;
    public int minYear = 0;

    public DateSelect(Context context) {
        super(context);
        initView();
    }

    public DateSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DateSelect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setVisibility(View.GONE);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.layout_date_select, this);
        calendarTable = (TableLayout) findViewById(R.id.tl_lds);
        int count = calendarTable.getChildCount();
        for (int i = 0; i < count; i++) {
            TableRow row = (TableRow) calendarTable.getChildAt(i);
            int itemCount = row.getChildCount();
            for (int j = 0; j < itemCount; j++) {
                TextView item = (TextView) row.getChildAt(j);
                // Tags number the cells from 1 in row order, assuming four cells per row, so row
                // 1, column 2 gets 7. dayViews keeps the same order, which setMonth relies on when
                // it uses index month-1.
                item.setTag(i * 4 + j + 1);
                // clickListener is already set here, because field initializers run before the
                // constructor body calls initView.
                item.setOnClickListener(clickListener);
                dayViews.add(item);
            }
        }

        yearText = (TextView) findViewById(R.id.tv_lds_year);
        resetText = (TextView) findViewById(R.id.tv_lds_default);
        okText = (TextView) findViewById(R.id.tv_lds_ok);

        yearDownButton = (ImageButton) findViewById(R.id.ib_lds_year_down);
        yearUpButton = (ImageButton) findViewById(R.id.ib_lds_year_up);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_lds);

        Calendar calendar = Calendar.getInstance();
        // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and the +1.
        currentYear = calendar.getTime().getYear() + 1900;
        currentMonth = calendar.getTime().getMonth() + 1;
        maxYear = currentYear;
        minYear = 0;
        refreshDate();
        bindClicks();
    }

    private void bindClicks() {
        yearDownButton.setOnClickListener(new YearDownClickListener(this));

        yearUpButton.setOnClickListener(new YearUpClickListener(this));

        resetText.setOnClickListener(new ResetClickListener(this));

        okText.setOnClickListener(new OkClickListener(this));

        rootLayout.setOnClickListener(new RootLayoutClickListener(this));
    }

    final void refreshDate() {
        setYear(currentYear);
        setMonth(currentMonth);
    }

    public String getMonthStartDate(int year, int month) {
        // Day 0 of a 0-based month index rolls back to the last day of the month before it, so a
        // 1-based month lands inside that same month: month 5 gives May 31, and setting the date
        // to 1 then gives May 1.
        Date date = new Date(year - 1900, month, 0);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DATE, 1);
        return DateUtils.formatDate(cal.getTime().getTime());
    }

    public void previousYear() {
        setYear(year - 1);
    }

    public String getMonthEndDate(int year, int month) {
        Date date = new Date(year - 1900, month, 0);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // getActualMaximum follows the real month length, so February gives 28 or 29 depending on
        // the year.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        return DateUtils.formatDate(cal.getTime().getTime());
    }

    public void nextYear() {
        setYear(year + 1);
    }

    public void toggleVisibility() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(int month) {
        this.month = month;
        int index = this.month - 1;
        // A month past the last cell still updates the field but leaves the highlight as it was;
        // month is expected to be 1 or more.
        if (index < dayViews.size()) {
            TextView view;
            // The loop's update step recolors each cell after it is deselected, so every cell is
            // reset before the chosen one is highlighted.
            for (Iterator it = dayViews.iterator(); it.hasNext(); view.setTextColor(getResources().getColor(R.color.text_333))) {
                view = (TextView) it.next();
                view.setSelected(false);
            }

            ((TextView) dayViews.get(index)).setSelected(true);
            ((TextView) dayViews.get(index)).setTextColor(getResources().getColor(R.color.app_color));
        }
    }

    View.OnClickListener clickListener = new DateCellClickListener(this);

    public void setOnDateSelectListenrer(DateSelectListener listener) {
        this.listener = listener;

    }

    public void setYear(int year) {
        // Years out of range are ignored without notice, so nextYear at maxYear and previousYear
        // at minYear + 1 leave both the field and the text unchanged.
        if (year <= maxYear && year > minYear) {
            this.year = year;
            yearText.setText(String.valueOf(this.year));
        }
    }
}
