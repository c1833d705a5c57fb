/*
 * Receives the right page's keyword search response. Both outcomes close the progress dialog by
 * the tag loadData used and end any refresh animation. A zero code passes the response to
 * BaomaQueryTask. Any other code shows a fixed message instead of the response's text, and a
 * failure offers a retry that calls loadData again.
 */
package com.zalmeza.app.home;

import static com.zalmeza.app.utils.ResponseParser.getAnswerMsgCode;
import static com.zalmeza.app.utils.ResponseParser.isZeroCode;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class MoneyRightCallback implements VolleyCallback {
	final MoneyRightFragment owner;

	MoneyRightCallback(MoneyRightFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {
		CircleProgressDialog.getInstance().dismissByTag("MoneyRightFragmentProduct");
		owner.listView.onRefreshComplete();

		String code = getAnswerMsgCode(response);
		if (isZeroCode(code)) {

			new BaomaQueryTask(owner).execute(new String[]{response});

		} else {
			MessageDialog.getInstance().showMessage(owner.context, "您输入的宝码不存在，请重新输入");
		}
	}

	@Override
	public void onError(String ex) {
		CircleProgressDialog.getInstance().dismissByTag("MoneyRightFragmentProduct");
		owner.listView.onRefreshComplete();

		ConfirmDialog.getInstance().showDialog(owner.context,
				ex + owner.getString(R.string.please_retry),
				new MoneyRightRetryClickListener(this));
	}


}
