package com.welvirio.lib.views.dialog;

import android.view.View;

/**
 * 结束当前提示框的监听响应: the cancel button of showDialog, and of showDialogWithTitle, the second
 * dialog (第二个提示的取消按钮).
 */
class DialogDismissListener implements View.OnClickListener {
    final ConfirmDialog confirmDialog;

    DialogDismissListener(ConfirmDialog confirm) {
        confirmDialog = confirm;
    }

    /**
     * 点击之后结束对话框
     */
    @Override
    public void onClick(View v) {
        // Reads the shared field at click time, with no exception handling around the call.
        confirmDialog.dialog.dismiss();
    }

}
