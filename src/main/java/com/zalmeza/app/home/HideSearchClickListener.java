/*
 * Click handler that closes MoneyRightFragment's search overflow panel.
 */
package com.zalmeza.app.home;

import android.view.View;

/**
 * Hides only the overflow layout; the dismiss button keeps its visibility.
 */
class HideSearchClickListener implements View.OnClickListener{
    final MoneyRightFragment searchFragment;

    HideSearchClickListener(MoneyRightFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE, so the panel gives up its space in the layout.
        searchFragment.overflowLayout.setVisibility(View.GONE);
    }
}
