/*
 * Click handler that passes the commit tap to VertifyTradePwdActivity.submitVertify.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 处理交易密码确认点击事件
 */
class TradePwdCommitClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor, and every tap goes to this activity.
     */
    final VertifyTradePwdActivity activity;

    TradePwdCommitClickListener(VertifyTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // This submits the trade password, the same call its retry makes.
        activity.submitVertify();
    }
}
