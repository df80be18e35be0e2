/*
 * Static helpers for reading Parcels. One rejects a parcel that still has bytes left unread; the
 * other reads an optional Parcelable written after an int presence marker.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils2 {
  public static final int FLAG_NONE;

  public static void enforceFullyConsumed(Parcel parcel) {
    int dataAvail = parcel.dataAvail();
    // Any positive remaining byte count throws a BadParcelableException that names the count; the
    // builder is sized for the fixed text plus the digits of that count.
    if (dataAvail > 0) {
      int length = String.valueOf(dataAvail).length();
      StringBuilder sb = new StringBuilder(length + 45);
      String message = HashUtils.appendMessage(sb, "Parcel data not fully consumed, unread size: ", dataAvail);
      throw new BadParcelableException(message);
    }
  }

  public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
    // A zero marker means null was written. Any other value means the object follows, and the
    // creator reads it from the current position.
    if (parcel.readInt() == 0) {
      return null;
    }
    return (Parcelable) creator.createFromParcel(parcel);
  }

  static {
    FLAG_NONE = 0;
    ParcelUtils2.class.getClassLoader();
  }
}
