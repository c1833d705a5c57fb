package com.zalmeza.app.home;

import android.view.View;

/**
 * Shows both views together; HideBannerClickListener later hides only the overflow layout.
 */
class ShowViewsClickListener implements View.OnClickListener{

    final MoneyRightFragment searchFragment;

    ShowViewsClickListener(MoneyRightFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    @Override
    public void onClick(View v) {
        searchFragment.dismissButton.setVisibility(View.VISIBLE);
        searchFragment.overflowLayout.setVisibility(View.VISIBLE);
    }
}
