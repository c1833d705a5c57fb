/*
 * Shared single instance that shows one progress alert with a message, keyed by a caller-chosen
 * tag. show first dismisses the dialog owned by the current tag, builds a new dialog from the
 * circle layout and then records the new tag. dismissByTag closes the dialog only when the given
 * tag matches that record. Exceptions while building or dismissing are caught and ignored.
 */
package com.welvirio.lib.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.welvirio.lib.R;

/**
 * 圆形的提示框
 */
public class CircleProgressDialog {
    private static CircleProgressDialog instance;
    private Window window;
    private TextView messageView;
    private AlertDialog dialog;
    private String currentTag;


    /**
     * 私有的构造方法
     */
    private CircleProgressDialog() {

    }

    public static CircleProgressDialog getInstance() {
        if (instance == null) {
            instance = new CircleProgressDialog();
        }
        return instance;
    }

    /**
     * 展示圆形提示框
     *
     * @param context     context
     * @param tag         标识符
     * @param displayText 显示的文字
     * @param cancelable 可以取消的
     */
    public void show(Context context, String tag, String displayText, boolean cancelable) {
        dismissByTag(currentTag);
        try {
            dialog = new AlertDialog.Builder(context).create();
            // The dialog is shown before its window content is replaced, then shown again at the
            // end once cancelable is set.
            dialog.show();
            window = dialog.getWindow();
            window.setContentView(R.layout.layout_dialog_circle);
            window.setBackgroundDrawableResource(R.drawable.alpha);
            messageView = window.findViewById(R.id.dialog_message);
            messageView.setText(displayText);
            dialog.setCancelable(cancelable);
            dialog.show();
        } catch (Exception ex) {

        }
        // The tag is recorded whether or not building succeeded.
        currentTag = tag;
    }

    /**
     * 清除指定的在现的提示框
     *
     * @param tag 标识符
     */
    public void dismissByTag(String tag) {
        try {
            // On the first call currentTag is null, so equals throws and the catch makes this a
            // no-op; a null argument never matches a set tag.
            if (currentTag.equals(tag))
                dialog.dismiss();
        } catch (Exception ex) {
        }
    }

    public AlertDialog getDialog() {
        return this.dialog;
    }

}
