/*
 * Year-back button handler of the DateSelect picker.
 */
package com.zalmeza.app.views;

import android.view.View;

/**
 * Shows the year before.
 */
class YearDownClickListener implements View.OnClickListener {
    final DateSelect dateSelect;

    YearDownClickListener(DateSelect dateSelect) {
        this.dateSelect = dateSelect;
    }

    @Override
    public void onClick(View v) {
        // This listener checks no lower bound and calls previousYear on every tap.
        dateSelect.previousYear();
    }
}
