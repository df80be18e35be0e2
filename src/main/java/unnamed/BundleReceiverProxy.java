/*
 * Binder proxy for IBundleReceiver: onResult writes the Bundle into a parcel from obtainParcel and
 * sends it through the wrapped IBinder as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BinderWrapper implements IBundleReceiver {
    public BundleReceiverProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", (byte) 3);
    }

    /** Method id: 1 */
    @Override
    public final void onResult(Bundle analytics) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBundle(parcel, analytics);
        transact(parcel, 1);
    }
}
