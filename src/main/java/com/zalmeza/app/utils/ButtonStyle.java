/*
 * Switches a button between an enabled look (red background, white text, clickable) and a disabled
 * look (gray background, text_666 color, not clickable), in a plain drawable set and a _rect
 * drawable set.
 */
package com.zalmeza.app.utils;

import android.content.Context;
import android.widget.Button;

import com.zalmeza.app.R;

public class ButtonStyle {

    public static void setRedButtonStyle(Context context, Button button, boolean enabled) {
        // Only clickability and looks change here; setClickable does not touch setEnabled, so the
        // button's enabled state stays as it was.
        if (enabled) {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.bg_btn_red);
            button.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.bg_btn_gray);
            button.setTextColor(context.getResources().getColor(R.color.text_666));
        }
    }

    public static void setRectButtonStyle(Context context, Button button, boolean enabled) {
        if (enabled) {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.bg_btn_red_rect);
            button.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.bg_btn_gray_rect);
            button.setTextColor(context.getResources().getColor(R.color.text_666));
        }

    }


}
