/*
 * Callback that BankCardCallback runs once the lookup returns at least one bound card.
 */
package com.zalmeza.app.utils;

public interface BindSuccessListener {
    void onBound();
}
