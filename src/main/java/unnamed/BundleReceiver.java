/*
 * Receives a Bundle through a binder transaction and hands it to a thread that is waiting for it.
 * dispatch unpacks transaction code 1 and passes the Bundle to onResult. onResult stores the
 * Bundle under the bundleRef monitor, sets received and wakes a waiter. getBundle blocks for up to
 * a timeout until that happens, and getBundleValue reads the "r" entry out of the result.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiver extends BinderBase implements IBundleReceiver {
    public final AtomicReference bundleRef;
    public boolean received;

    public BundleReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
        this.bundleRef = new AtomicReference();
    }

    @Override
    public final boolean dispatch(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
            ParcelHelper.checkNoDataAvail(data);
            onResult(bundle);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void onResult(Bundle bundle) {
        synchronized (this.bundleRef) {
            try {
                this.bundleRef.set(bundle);
                this.received = true;
            } finally {
                this.bundleRef.notify();
            }
        }
    }

    public final Bundle getBundle(long timeoutInMillis) {
        synchronized (this.bundleRef) {
            // The received flag lets a result that arrived before this call return at once. If the
            // wait times out with nothing stored, get returns null, and an interrupted wait also
            // returns null.
            if (!this.received) {
                try {
                    this.bundleRef.wait(timeoutInMillis);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return (Bundle) this.bundleRef.get();
        }
    }

    public static final Object getBundleValue(Bundle bundle, Class cls) {
        Object objGet;
        if (bundle != null && (objGet = bundle.get("r")) != null) {
            return cls.cast(objGet);
        }
        return null;
    }
}
