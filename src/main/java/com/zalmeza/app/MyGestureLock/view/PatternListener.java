/*
 * Callbacks that LockPatternView fires as a drag starts, clears, gains a cell and ends. The lists
 * it passes are copies.
 */
package com.zalmeza.app.MyGestureLock.view;

import java.util.List;

/**
 * Told what the user draws on a {@link LockPatternView}; the lists hold its cells in drawing order.
 */
public interface PatternListener {
    void onPatternStart();

    void onPatternCleared();

    void onPatternCellAdded(List pattern);

    void onPatternDetected(List pattern);
}
