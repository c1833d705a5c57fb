/*
 * Shared single instance that shows a non-cancelable confirm dialog with a message, optionally a
 * title, an OK button running the caller's listener and a cancel button that closes the dialog
 * through DialogDismissListener. Each show first dismisses the previous dialog stored in the
 * dialog field. The OK listener is the caller's alone, so closing after OK is left to the caller
 * through dismiss or the button getters.
 */
package com.welvirio.lib.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.welvirio.lib.R;
import com.welvirio.lib.util.AppLog;

/**
 * 确认框
 */
public class ConfirmDialog {

    private static ConfirmDialog instance;
    /**
     * Package-visible so DialogDismissListener reads the dialog that is current at click time.
     */
    AlertDialog dialog;
    private Window window;
    private Button okButton;
    private Button noButton;

    /**
     * 私有的构造方法
     */
    private ConfirmDialog() {

    }

    public static ConfirmDialog getInstance() {
        if (instance == null) {
            instance = new ConfirmDialog();
        }
        return instance;
    }

    public Button getNoButton() {
        return this.noButton;
    }

    /**
     * 显示确认提示框
     *
     * @param context        context
     * @param onClickListener onClickListener
     */
    public void showDialog(final Context context, String textMessage, View.OnClickListener onClickListener) {
        // Closes the previous dialog first; before any show the field is null and dismiss's catch
        // absorbs that.
        dismiss();
        try {
            dialog = new AlertDialog.Builder(context).create();
            // Shown before setContentView so the custom layout is applied to a window that already
            // has its alert content.
            dialog.show();
            window = dialog.getWindow();
            window.setContentView(R.layout.layout_alert_dialog);
            window.setBackgroundDrawableResource(R.drawable.alpha);
            dialog.setCancelable(false);
            TextView dialogMessage = window.findViewById(R.id.dialog_message);
            dialogMessage.setText(textMessage);
            //确认按钮
            okButton = window.findViewById(R.id.dialog_ok);
            okButton.setOnClickListener(onClickListener);
            //取消按钮
            noButton = window.findViewById(R.id.dialog_no);
            // The cancel listener holds this instance, not the dialog, so it dismisses whatever
            // dialog is current when clicked.
            noButton.setOnClickListener(new DialogDismissListener(this));
        } catch (Exception e) {
            // Build errors are logged and not rethrown; button fields keep their earlier values if
            // the failure comes before they are assigned.
            AppLog.logError("ClspDialog", e.toString());
        }
    }

    /**
     * 显示确认提示框
     *
     * @param context        context
     * @param title          title
     * @param message        message
     * @param onClickListener onClickListener
     */
    public void showDialogWithTitle(final Context context, String title, String message, View.OnClickListener onClickListener) {
        dismiss();
        try {
            dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            // This local window leaves the window field at its value from the last showDialog
            // call.
            Window window = dialog.getWindow();
            window.setContentView(R.layout.layout_alert_dialog);
            window.setBackgroundDrawableResource(R.drawable.alpha);
            dialog.setCancelable(false);
            TextView dialogMessage = window.findViewById(R.id.dialog_message);
            dialogMessage.setText(message);
            TextView titleView = window.findViewById(R.id.dialog_title);
            titleView.setText(title);
            //确认按钮
            okButton = window.findViewById(R.id.dialog_ok);
            okButton.setOnClickListener(onClickListener);
            noButton = window.findViewById(R.id.dialog_no);
            //取消按钮
            noButton.setOnClickListener(new DialogDismissListener(this));
        } catch (Exception ex) {

        }
    }

    public Button getOkButton() {
        return this.okButton;
    }

    public void dismiss() {
        try {
            // Before any show the field is null; the catch absorbs that, so dismiss can be called
            // at any time.
            dialog.dismiss();
        } catch (Exception ex) {
        }
    }

}
