/*
 * Click handler that opens MoneyRightFragment's search overflow panel together with its dismiss
 * button.
 */
package com.zalmeza.app.home;

import android.view.View;

/**
 * Shows both views together; HideSearchClickListener later hides only the overflow layout.
 */
class ShowSearchClickListener implements View.OnClickListener{

    final MoneyRightFragment searchFragment;

    ShowSearchClickListener(MoneyRightFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    @Override
    public void onClick(View v) {
        // Repeated clicks just set VISIBLE again and have no further effect.
        searchFragment.dismissButton.setVisibility(View.VISIBLE);
        searchFragment.overflowLayout.setVisibility(View.VISIBLE);
    }
}
