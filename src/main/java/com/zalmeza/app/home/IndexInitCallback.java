/*
 * Handles the home screen's product-list reply. It first clears load flag 0 and lets IndexFragment
 * check whether all loads are done, then hands a zero-code reply to ProductLoadTask or reports the
 * problem. Dialogs appear only while the fragment's visible flag is true.
 */
package com.zalmeza.app.home;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.net.VolleyCallback;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class IndexInitCallback implements VolleyCallback {
    final IndexFragment indexFragment;

    IndexInitCallback(IndexFragment indexFragment){
        this.indexFragment=indexFragment;
    }

    @Override
    public void onSuccess(String result) {

        // The flag is cleared before the code check, so an error reply still ends the refresh.
        indexFragment.loadFlags[0]=false;
        indexFragment.onLoadFinished();


        String msgCode=ResponseParser.getAnswerMsgCode(result);
        if(ResponseParser.isZeroCode(msgCode)){
            // The raw reply string is passed on unparsed for ProductLoadTask to handle.
            new ProductLoadTask(indexFragment).execute(new String[]{result});
        }else{
            if(indexFragment.visible){
                MessageDialog.getInstance().showMessage(indexFragment.getContext(),ResponseParser.getAnswerMsgText(result));
            }
        }
    }

    @Override
    public void onError(String error) {
        indexFragment.loadFlags[0]=false;
        indexFragment.onLoadFinished();
        if(indexFragment.visible) {
            // The confirm dialog joins the error text with please_retry and hands retry to
            // LoadRetryClickListener.
            ConfirmDialog.getInstance().showDialog(indexFragment.getContext(), error + indexFragment.getString(R.string.please_retry), new LoadRetryClickListener(this));
        }
    }

}
