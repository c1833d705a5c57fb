package com.zalmeza.app.home;

import android.view.View;

/**
 * Reruns the search without resetting pageIndex.
 */
class RetryClickListener implements View.OnClickListener{
    final MoneyRightFragment searchFragment;

    RetryClickListener(MoneyRightFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    @Override
    public void onClick(View v) {
        searchFragment.onSearch();
    }
}
