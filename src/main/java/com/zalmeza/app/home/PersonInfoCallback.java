/*
 * Handles the holdings reply for PersonFragment. Both paths first stop the pull-to-refresh
 * animation and dismiss both the "PersonFragment" and "tagRefreshAssets" progress dialogs, so
 * neither spinner stays up whatever the outcome. A success code fills the amounts through
 * fillInfo, and a failure code shows the server's error message. A network error offers a retry
 * through RetryOnClickListener.
 */
package com.zalmeza.app.home;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.net.VolleyCallback;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class PersonInfoCallback implements VolleyCallback {
    final PersonFragment personFragment;

    PersonInfoCallback(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onSuccess(String result) {
        personFragment.scrollView.onRefreshComplete();
        CircleProgressDialog.getInstance().dismissByTag("PersonFragment");
        CircleProgressDialog.getInstance().dismissByTag("tagRefreshAssets");
        // The code comes from getFirstCode and isSuccessCode, unlike IndexInitCallback, which uses
        // getAnswerMsgCode and isZeroCode.
        String code=ResponseParser.getFirstCode(result);
        if(ResponseParser.isSuccessCode(code)){
            personFragment.fillInfo(result);
        }else {
            MessageDialog.getInstance().showMessage(personFragment.getContext(),ResponseParser.getErrorMessage(result));
        }
    }

    @Override
    public void onError(String error) {
        personFragment.scrollView.onRefreshComplete();
        CircleProgressDialog.getInstance().dismissByTag("PersonFragment");
        CircleProgressDialog.getInstance().dismissByTag("tagRefreshAssets");
        // The dialog text is the error followed by please_retry, and confirming calls loadAssets
        // again via RetryOnClickListener.
        ConfirmDialog.getInstance().showDialog(personFragment.getContext(),error+personFragment.getString(R.string.please_retry),new RetryOnClickListener(this));
    }
}
