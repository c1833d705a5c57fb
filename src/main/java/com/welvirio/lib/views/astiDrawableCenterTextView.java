/*
 * Text view that centers a left drawable and its text as one block by shifting the canvas right
 * before the normal draw; without a left drawable it draws as usual.
 */
package com.welvirio.lib.views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 带图标的按钮,居中显示
 */
public class astiDrawableCenterTextView extends TextView {

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Shift is half the leftover width: width 200, text 80, icon 24, padding 8 gives a
                // body of 112 and a shift of 44.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

    protected astiDrawableCenterTextView() {
        super(null);
    }
}
