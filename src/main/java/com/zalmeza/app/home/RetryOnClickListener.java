/*
 * Retries the holdings load from the error dialog: it closes the dialog, shows a progress dialog
 * under "tagRefreshAssets", and calls loadAssets. PersonInfoCallback dismisses that tag again when
 * the reply or error arrives.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.R;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class RetryOnClickListener implements View.OnClickListener{
    final PersonInfoCallback personCallback;

    RetryOnClickListener(PersonInfoCallback personCallback){
        this.personCallback=personCallback;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().dismiss();
        CircleProgressDialog.getInstance().show(personCallback.personFragment.getContext(),"tagRefreshAssets",personCallback.personFragment.getString(R.string.please_waiting),true);
        personCallback.personFragment.loadAssets();

    }
}
