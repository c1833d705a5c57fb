package com.welvirio.lib.views.dialog;

import android.view.View;

/**
 * 第二个提示的取消按钮的监听
 */
class SecondDialogDismissListener implements View.OnClickListener {
    final ConfirmDialog confirmDialog;

    SecondDialogDismissListener(ConfirmDialog aspiConfirmDialog) {
        confirmDialog = aspiConfirmDialog;
    }

    /**
     * 结束当前对话框
     */
    @Override
    public void onClick(View v) {
        // Same behaviour as DialogDismissListener, used by showDialogWithTitle for its cancel
        // button.
        confirmDialog.dialog.dismiss();
    }

}
