/*
 * Shared single instance that shows a non-cancelable message alert with one OK button that closes
 * it through DismissClickListener. showMessage dismisses the previous dialog, builds a new one
 * from the alert layout and writes the same text into two message views, the second with a height
 * cap tied to the screen. The views are stored in fields so callers can reach the title and OK
 * button after showing.
 */
package com.welvirio.lib.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.welvirio.lib.R;
import com.welvirio.lib.util.DisplayUtils;

/**
 * 提示框
 */
public class MessageDialog {
    private static MessageDialog instance;
    private AlertDialog dialog;
    private Button okButton;
    private Window window;
    private TextView messageView;
    private TextView titleView;
    private TextView hiddenMessageView;


    /**
     * 获取标题view
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 私有的构造方法
     */
    private MessageDialog() {

    }


    public static MessageDialog getInstance() {
        if (instance == null) {
            instance = new MessageDialog();
        }
        return instance;
    }

    public Button getOkButton() {
        return this.okButton;
    }

    /**
     * 展示错误提示对话框
     */
    public void showMessage(final Context context, String str) {
        // Before any show the dialog field is null; dismiss's catch absorbs that.
        dismiss();
        try {
            dialog = new AlertDialog.Builder(context).create();
            // Shown before setContentView so the custom layout is applied after the alert has set
            // up its window.
            dialog.show();
            window = dialog.getWindow();
            window.setContentView(R.layout.layout_alert);
            window.setBackgroundDrawableResource(R.drawable.alpha);
            dialog.setCancelable(false);
            messageView = window.findViewById(R.id.dialog_message);
            titleView = window.findViewById(R.id.dialog_title);
            hiddenMessageView = window.findViewById(R.id.dialog_message_hide);
            messageView.setText(str);
            hiddenMessageView.setText(str);
            // Caps the second view at the screen height divided by 2.5, for example 800 px on a
            // 2000 px screen.
            hiddenMessageView.setMaxHeight((int) (DisplayUtils.getScreenHeight(context) / 2.5));
            okButton = window.findViewById(R.id.dialog_ok);
            // Any exception above, such as a missing view, ends setup silently and leaves the
            // dialog partly filled.
            this.okButton.setOnClickListener(new DismissClickListener(this));
        } catch (Exception ex) {

        }
    }


    /**
     * 隐藏对话框
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
        }
    }


}
