package com.zalmeza.app.activities;

import android.view.View;

/**
 * Closes the capture page.
 */
class CaptureCloseClickListener implements View.OnClickListener {

	/** The capture. */
	final MipcaActivityCapture capture;

	/**
	 * Instantiates a new capture close click listener.
	 *
	 * @param capture the capture
	 */
	CaptureCloseClickListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onClick(View v) {
		// Only finishes the page; no result is set here.
		capture.finish();
	}

}
