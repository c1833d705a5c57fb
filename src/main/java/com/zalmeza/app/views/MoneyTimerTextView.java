/*
 * Text view that shows a countdown for a ProductInfo. setProductInfo stores the product, replaces
 * any pending TickerRunnable with one posted a second later and draws the text at once through
 * refreshCountdown. The product status decides what is shown, and onTimerOver fires when the
 * remaining time is exactly zero.
 */
package com.zalmeza.app.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalmeza.app.beans.ProductInfo;
import com.welvirio.lib.util.DateUtils;

public class MoneyTimerTextView extends TextView {
    ProductInfo productInfo;
    Handler handler = new Handler();

    private OnTimerOverListener timerOverListener;

    Runnable ticker = new TickerRunnable(this);

    public MoneyTimerTextView(Context context) {
        super(context);
    }

    public MoneyTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTimerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void refreshCountdown() {
        // Every time value, the reference time included, comes from the product, so productInfo
        // must be set before this runs.
        long now = DateUtils.parseDateTime(productInfo.getSystemTime());
        if ("0".equals(productInfo.getProductStatus())) {
            long seconds = DateUtils.parseDateTime(productInfo.getStartTime()) - now;
            // Only an exact zero difference fires the listener, once for each refresh that hits
            // it.
            if (seconds == 0 && timerOverListener != null) {
                timerOverListener.onTimerOver();
            }
            setText("开始时间 " + ProductInfo.formatDuration(seconds));
        } else if ("1".equals(productInfo.getProductStatus())) {
            long seconds = DateUtils.parseDateTime(productInfo.getCloseTime()) - now;
            if (seconds == 0 && timerOverListener != null) {
                timerOverListener.onTimerOver();
            }
            setText("结束时间 " + ProductInfo.formatDuration(seconds));
        } else {
            // Any status other than "0" or "1" shows the formatted close date and cancels the
            // pending ticker.
            setText("结束时间 " + DateUtils.formatDate(DateUtils.parseDateTime(productInfo.getCloseTime())));
            handler.removeCallbacks(ticker);
        }
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
        // Removing first keeps repeated calls from queuing more than one tick.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
        refreshCountdown();
    }

    /**
     * Ticks stop while the view is off the window and start again when it comes back.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (productInfo != null) setProductInfo(productInfo);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(ticker);
    }

    public ProductInfo getProductInfoBean() {
        return productInfo;
    }

    public void setOnTimerOverListener(OnTimerOverListener onTimerOverListener) {
        this.timerOverListener = onTimerOverListener;
    }
}
