package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel steps of the service binder calls: a nullable parcelable is written as a 0/1 marker
 * followed by its contents.
 */
public final class ParcelHelper {
    public static final ClassLoader CLASS_LOADER = ParcelHelper.class.getClassLoader();

    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** The parcelable written by writeParcelable, or null for the 0 marker. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Writes the binder of a remote interface (the value must be an IInterface), or null. */
    public static void writeInterface(Parcel parcel, Object value) {
        parcel.writeStrongBinder(value == null ? null : ((IInterface) value).asBinder());
    }

    public static void writeBinder(Parcel parcel, Object value) {
        writeInterface(parcel, value);
    }

    /** Every byte of the incoming parcel must have been read. */
    public static void checkNoDataAvail(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
