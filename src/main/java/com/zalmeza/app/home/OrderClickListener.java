/*
 * Opens OrderActivity through the owning PersonFragment when the order row on the person screen is
 * tapped, passing no data.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.user.OrderActivity;

class OrderClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    OrderClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {
        personFragment.openActivity(OrderActivity.class);
    }
}
