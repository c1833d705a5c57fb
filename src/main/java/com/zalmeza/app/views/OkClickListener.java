/*
 * OK button handler of the DateSelect picker.
 */
package com.zalmeza.app.views;

import android.view.View;

/**
 * Reports the picked year and month, then hides the picker.
 */
class OkClickListener implements View.OnClickListener {
    final DateSelect dateSelect;

    OkClickListener(DateSelect dateSelect) {
        this.dateSelect = dateSelect;
    }

    @Override
    public void onClick(View v) {
        // listener must be set before OK is tapped, or this line throws before the picker is
        // hidden.
        dateSelect.listener.onDateRangeChanged(dateSelect.getYear(), dateSelect.getMonth());
        dateSelect.toggleVisibility();
    }
}
