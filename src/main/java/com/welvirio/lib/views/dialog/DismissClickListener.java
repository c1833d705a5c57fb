/*
 * Click listener that closes the given MessageDialog by calling its dismiss, acting on whichever
 * dialog that instance holds when clicked.
 */
package com.welvirio.lib.views.dialog;

import android.view.View;

/**
 * 点击后关闭提示框
 */
class DismissClickListener implements View.OnClickListener {
    final MessageDialog messageDialog;

    /**
     * 构造方法
     */
    DismissClickListener(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    /**
     * 结束当前Dialog
     */
    @Override
    public void onClick(View v) {
        messageDialog.dismiss();
    }

}
