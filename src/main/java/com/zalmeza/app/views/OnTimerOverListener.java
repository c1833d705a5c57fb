/*
 * Single-method callback for the moment a countdown ends.
 */
package com.zalmeza.app.views;

/**
 * Told when a product's countdown reaches its start or close time.
 */
public interface OnTimerOverListener {
    void onTimerOver();
}
