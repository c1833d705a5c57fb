/*
 * Caches the text view of one login history row, so getView can reuse it without looking it up
 * again.
 */
package com.zalmeza.app.activities.user;

import android.widget.TextView;

class HistoryViewHolder {
    TextView text;
}
