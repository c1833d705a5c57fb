/*
 * Click handler shared by the month cells of DateSelect.
 */
package com.zalmeza.app.views;

import android.view.View;

/**
 * Marks the tapped month; each cell's tag is its 1-based month.
 */
class DateCellClickListener implements View.OnClickListener {
    final DateSelect dateSelect;

    DateCellClickListener(DateSelect dateSelect) {
        this.dateSelect = dateSelect;
    }

    @Override
    public void onClick(View v) {
        // A cell without an Integer tag throws here, either from the cast or from unboxing null.
        dateSelect.setMonth((Integer) v.getTag());
    }
}
