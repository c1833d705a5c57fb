/*
 * Empties MoneyRightFragment's search field when the clear button is tapped, by setting its text
 * to null.
 */
package com.zalmeza.app.home;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener{
    final MoneyRightFragment searchFragment;

    ClearTextClickListener(MoneyRightFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    @Override
    public void onClick(View v) {
        searchFragment.searchInput.setText(null);
    }
}
