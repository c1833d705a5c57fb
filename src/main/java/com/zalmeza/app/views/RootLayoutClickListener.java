/*
 * Click handler on DateSelect's root layout.
 */
package com.zalmeza.app.views;

import android.view.View;

/**
 * A tap outside the panel hides the picker.
 */
class RootLayoutClickListener implements View.OnClickListener {
    final DateSelect dateSelect;

    RootLayoutClickListener(DateSelect dateSelect) {
        this.dateSelect = dateSelect;
    }

    @Override
    public void onClick(View v) {
        // Hides the picker without calling listener, so no year or month is reported.
        dateSelect.toggleVisibility();
    }
}
