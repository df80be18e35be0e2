/*
 * Rebuilds a checkable frame layout's saved state from a parcel: the state's own constructor reads
 * its inherited fields first, then one int gives the checked flag.
 */
package com.lorsaza.gphone.base.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<blCheckableFrameLayout.SavedState> {

	@Override
	public final blCheckableFrameLayout.SavedState createFromParcel(final Parcel in) {
		final blCheckableFrameLayout.SavedState state = new blCheckableFrameLayout.SavedState(in);
		// Any value other than 1 reads as unchecked.
		state.checked = in.readInt() == 1;
		return state;
	}

	@Override
	public final blCheckableFrameLayout.SavedState[] newArray(final int size) {
		return new blCheckableFrameLayout.SavedState[size];
	}
}
