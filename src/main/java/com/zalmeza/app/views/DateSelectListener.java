/*
 * Callback that OkClickListener invokes through DateSelect's listener field.
 */
package com.zalmeza.app.views;

/**
 * Told the year and the 1-based month picked when the picker's OK is pressed.
 */
public interface DateSelectListener {
    void onDateRangeChanged(int year, int month);
}
