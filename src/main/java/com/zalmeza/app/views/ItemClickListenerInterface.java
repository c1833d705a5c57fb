/*
 * Callback through which a banner reports taps to its owner.
 */
package com.zalmeza.app.views;

/**
 * Told the real image index of the banner page that was tapped.
 */
public interface ItemClickListenerInterface {
    void onItemClick(int position);
}
