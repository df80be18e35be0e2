/*
 * Rebuilds RingtonePreferenceCompat.SavedState objects from a Parcel and sizes arrays of them,
 * serving as that class's CREATOR when Android unparcels it.
 */
package com.lorsaza.gphone.base.preference.rt;

import android.os.Parcel;
import android.os.Parcelable;

public final class RingtonePreferenceSavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new RingtonePreferenceCompat.SavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RingtonePreferenceCompat.SavedState(parcel);
    }
}
