/*
 * Handles the index fragment's advert request, which is tracked in slot 1 of owner.loadFlags. Both
 * outcomes clear the slot and call onLoadFinished first. A zero result code starts BannerLoadTask
 * with the response, other codes show the response's message, and a failure offers a retry dialog.
 * Dialogs appear only while owner.visible is true.
 */
package com.zalmeza.app.home;

import static com.zalmeza.app.utils.ResponseParser.getAnswerMsgCode;
import static com.zalmeza.app.utils.ResponseParser.getAnswerMsgText;
import static com.zalmeza.app.utils.ResponseParser.isZeroCode;

import com.zalmeza.app.R;
import com.zalmeza.app.net.SoapCallback;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class IndexCallback implements SoapCallback {
	final IndexFragment owner;

	IndexCallback(IndexFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {
		owner.loadFlags[1] = false;
		owner.onLoadFinished();

		String code = getAnswerMsgCode(response);

		if (isZeroCode(code)) {
			new BannerLoadTask(owner).execute(new String[]{response});
		} else {
			if (owner.visible) {
				MessageDialog.getInstance().showMessage(owner.getContext(), getAnswerMsgText(response));
			}
		}
	}

	@Override
	public void onError(String ex) {
		owner.loadFlags[1] = false;
		owner.onLoadFinished();

		if (owner.visible) {
			ConfirmDialog.getInstance().showDialog(owner.getContext(),
					ex + owner.getString(R.string.please_retry),
					new IndexRetryClickListener(this));
		}
	}
}
