/*
 * Reloads only the asset amounts when the person screen is pulled down, leaving user info and
 * login state untouched.
 */
package com.zalmeza.app.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PersonRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final PersonFragment personFragment;

    PersonRefreshListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        personFragment.loadAssets();
    }
}
