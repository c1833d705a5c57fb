/*
 * Draws a scanning frame: a centred square three quarters of the view's shorter side, with
 * everything outside it filled in the shade colour and the square itself outlined. Each draw
 * recomputes the square from the view's current size, so no layout state is kept, and
 * drawViewfinder only asks for a redraw.
 */
package com.zalmeza.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalmeza.app.R;

/**
 * Shades the preview around a centred square that the code is to be held in, and outlines it.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For a 1080 by 1920 view, side is 810, left is 135 and top is 555; integer division drops
        // odd remainders, so the square may sit a pixel off centre.
        int side = Math.min(width, height) * 3 / 4;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.shade));
        // Four bands cover the area outside the square without overlapping: full width above and
        // below it, and the left and right strips at the square's height.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, width, top + side, paint);
        canvas.drawRect(0, top + side, width, height, paint);
        // The one Paint is shared by both passes, so style, width and colour are all set again
        // before the outline is drawn.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF4CAF50);
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
