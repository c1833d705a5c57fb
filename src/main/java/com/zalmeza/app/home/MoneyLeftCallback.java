/*
 * Receives the left page's product list response. Both outcomes first close the progress dialog,
 * using the tag loadData showed it under, and end any pull-to-refresh animation. A zero code hands
 * the response to MoneyLeftLoadTask so it is parsed off the UI thread. Other codes show the
 * response's message text. A failure shows a confirm dialog whose retry reloads from page 1.
 */
package com.zalmeza.app.home;

import static com.zalmeza.app.utils.ResponseParser.getAnswerMsgCode;
import static com.zalmeza.app.utils.ResponseParser.getAnswerMsgText;
import static com.zalmeza.app.utils.ResponseParser.isZeroCode;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class MoneyLeftCallback implements VolleyCallback {
	final MoneyLeftFragment owner;

	MoneyLeftCallback(MoneyLeftFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {
		CircleProgressDialog.getInstance().dismissByTag("MoneyLeftFragmentProduct");
		owner.listView.onRefreshComplete();

		String code = getAnswerMsgCode(response);
		if (isZeroCode(code)) {
			new MoneyLeftLoadTask(owner).execute(new String[]{response});
		} else {
			MessageDialog.getInstance().showMessage(owner.context, getAnswerMsgText(response));
		}
	}

	@Override
	public void onError(String ex) {
		CircleProgressDialog.getInstance().dismissByTag("MoneyLeftFragmentProduct");
		owner.listView.onRefreshComplete();

		ConfirmDialog.getInstance().showDialog(owner.context,
				ex + owner.getString(R.string.please_retry),
				new MoneyLeftRetryClickListener(this));
	}
}
