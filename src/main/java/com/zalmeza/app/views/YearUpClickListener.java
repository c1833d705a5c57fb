/*
 * Year-forward button handler of the DateSelect picker.
 */
package com.zalmeza.app.views;

import android.view.View;

/**
 * Shows the year after, up to the current year.
 */
class YearUpClickListener implements View.OnClickListener {
    final DateSelect dateSelect;

    YearUpClickListener(DateSelect dateSelect) {
        this.dateSelect = dateSelect;
    }

    @Override
    public void onClick(View v) {
        // The listener checks no bound itself and calls nextYear on every tap.
        dateSelect.nextYear();
    }
}
