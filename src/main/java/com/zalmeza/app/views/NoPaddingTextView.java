/*
 * Text view whose height is cut to the text size: font padding is switched off before measuring,
 * then the measured width is kept and the height set to the paint's text size in pixels, so a 42
 * px text size gives a view 42 px tall.
 */
package com.zalmeza.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NoPaddingTextView extends TextView {

    public NoPaddingTextView(Context context) {
        super(context);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setIncludeFontPadding(false);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = (int) getPaint().getTextSize();

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

}
