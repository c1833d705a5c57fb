/*
 * Reset button handler of the DateSelect picker, which delegates to refreshDate.
 */
package com.zalmeza.app.views;

import android.view.View;

/**
 * Goes back to the current year and month.
 */
class ResetClickListener implements View.OnClickListener {
    final DateSelect dateSelect;

    ResetClickListener(DateSelect dateSelect) {
        this.dateSelect = dateSelect;
    }

    @Override
    public void onClick(View v) {
        // Unlike OK, this does not call toggleVisibility, so the picker stays shown.
        dateSelect.refreshDate();
    }
}
