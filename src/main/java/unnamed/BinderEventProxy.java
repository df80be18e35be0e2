/*
 * Forwards each written event over a Binder connection: the event is serialized into a parcel from
 * the wrapper, which is then transacted.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzoq;

public final class BinderEventProxy extends BinderWrapper implements EventCallback {
    public BinderEventProxy(IBinder remote, String descriptor, int code) {
        // The int code is narrowed to a byte, so only its low eight bits reach the wrapper.
        super(remote, descriptor, (byte) code);
    }

    @Override
    public final void writeEvent(zzoq event) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeParcelable(parcel, event);
        this.transact(parcel);
    }
}
