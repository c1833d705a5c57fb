/*
 * Rebuilds LockPatternView.SavedState objects from a Parcel and allocates typed arrays of them, as
 * the Parcelable creator contract requires.
 */
package com.zalmeza.app.MyGestureLock.view;

import android.os.Parcel;
import android.os.Parcelable;

 class SavedStateCreator implements Parcelable.Creator<LockPatternView.SavedState> {

	@Override
	public LockPatternView.SavedState createFromParcel(Parcel source) {
		return new LockPatternView.SavedState(source);
	}

	@Override
	public LockPatternView.SavedState[] newArray(int size) {
		return new LockPatternView.SavedState[size];
	}

}
