/*
 * Bundles a safe-parcelable object with a String tag and a long timestamp, all set once by the
 * constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelWrapper {

    public final AbstractSafeParcelable parcelable;

    public final String tag;

    public final long timestamp;

    public ParcelWrapper(AbstractSafeParcelable parcelable, String tag, long timestamp) {
        super();
        this.parcelable = parcelable;
        this.tag = tag;
        this.timestamp = timestamp;
    }
}
