/*
 * Click handler that runs MoneyRightFragment's search with whatever state the fragment currently
 * holds.
 */
package com.zalmeza.app.home;

import android.view.View;

/**
 * Reruns the search without resetting pageIndex.
 */
class SearchClickListener implements View.OnClickListener{
    /**
     * Set once, and each tap calls onSearch on it.
     */
    final MoneyRightFragment searchFragment;

    SearchClickListener(MoneyRightFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    @Override
    public void onClick(View v) {
        searchFragment.onSearch();
    }
}
