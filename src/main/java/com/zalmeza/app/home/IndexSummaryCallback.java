/*
 * Handles the index fragment's summary request, which is tracked in slot 2 of owner.loadFlags.
 * Both outcomes clear the slot before calling onLoadFinished. A success code fills the two total
 * text views from the first result object. Other codes show the parsed error message and failures
 * offer a retry, both only while owner.visible is true.
 */
package com.zalmeza.app.home;

import static com.zalmeza.app.utils.ResponseParser.getErrorMessage;
import static com.zalmeza.app.utils.ResponseParser.getFirstCode;
import static com.zalmeza.app.utils.ResponseParser.getFirstFhxx;
import static com.zalmeza.app.utils.ResponseParser.isSuccessCode;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import org.json.JSONObject;

class IndexSummaryCallback implements VolleyCallback {
	final IndexFragment owner;

	IndexSummaryCallback(IndexFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {
		owner.loadFlags[2] = false;
		owner.onLoadFinished();

		String code = getFirstCode(response);

		if (isSuccessCode(code)) {
			JSONObject summary = getFirstFhxx(response);
			// With no result object the text views keep their old values; optString gives an empty
			// string for a missing field.
			if (summary != null) {
				owner.totalMoneyText.setText(summary.optString("ztzje"));
				owner.totalPersonText.setText(summary.optString("zyhs"));
			}
		} else {
			if (owner.visible) {
				MessageDialog.getInstance().showMessage(owner.getContext(), getErrorMessage(response));
			}
		}
	}

	@Override
	public void onError(String ex) {
		owner.loadFlags[2] = false;
		owner.onLoadFinished();

		if (owner.visible) {
			ConfirmDialog.getInstance().showDialog(owner.getContext(),
					ex + owner.getString(R.string.please_retry),
					new IndexSummaryRetryClickListener(this));
		}
	}
}
