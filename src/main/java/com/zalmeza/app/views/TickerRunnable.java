/*
 * Once-a-second tick that drives MoneyTimerTextView's countdown.
 */
package com.zalmeza.app.views;

import com.welvirio.lib.util.DateUtils;

/**
 * Moves the product's server time on by one second, queues the next tick and redraws the
 * countdown, which cancels the ticks once the product has no countdown left.
 */
class TickerRunnable implements Runnable {
    final MoneyTimerTextView view;

    TickerRunnable(MoneyTimerTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The time string is parsed and formatted back on every tick, so getSystemTime's format
        // must survive a round trip through DateUtils.
        long now = DateUtils.parseDateTime(view.productInfo.getSystemTime());
        view.productInfo.setSystemTime(DateUtils.formatDateTime(now + 1000));
        // Queued before the redraw, so a cancel inside refreshCountdown finds this tick still
        // pending.
        view.handler.postDelayed(this, 1000);
        view.refreshCountdown();
    }
}
