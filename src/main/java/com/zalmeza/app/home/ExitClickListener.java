/*
 * Asks the user to confirm logging out; the dialog shows the warning_exit text, and only
 * ExitConfirmListener performs the logout.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.R;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class ExitClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    ExitClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }
    @Override
    public void onClick(View v) {
        ConfirmDialog.getInstance().showDialog(personFragment.getContext(),personFragment.getString(R.string.warning_exit),new ExitConfirmListener(this));
    }
}
