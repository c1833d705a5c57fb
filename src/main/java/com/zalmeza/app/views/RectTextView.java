/*
 * Text view that draws each character on its own colored square. onMeasure makes the width the
 * character count times the measured height, and onDraw fills one app_color rectangle per
 * character and writes the character in white, without calling the normal TextView drawing.
 */
package com.zalmeza.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalmeza.app.R;

public class RectTextView extends TextView {

    public RectTextView(Context context) {
        super(context);
    }

    public RectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        char txt[] = text.toCharArray();
        int padding = (int) (getPaint().getTextSize() / 24);
        for (int i = 0; i < txt.length; i++) {
            getPaint().setColor(getContext().getResources().getColor(R.color.app_color));
            canvas.drawRect(getMeasuredHeight() * i + padding, 0, getMeasuredHeight() * (i + 1) - padding, getMeasuredHeight(), getPaint());
            getPaint().setColor(Color.WHITE);
            // With height 60 and text size 48, padding is 2, so character 1 gets a rectangle from
            // 62 to 118, and its text starts at 16 + 60 + 4 = 80 on a baseline at y 48.
            int x = (int) ((getPaint().getTextSize() / 3) + (getMeasuredHeight() * i) + (padding) * 2);
            int y = (int) getPaint().getTextSize();

            canvas.drawText(String.valueOf(txt[i]), x, y, getPaint());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((getText().toString().length()) * getMeasuredHeight(), getMeasuredHeight());
    }

}
