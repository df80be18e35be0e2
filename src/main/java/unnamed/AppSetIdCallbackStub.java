/*
 * Receives an app-set-ID result over Binder under the IAppSetIdCallback descriptor and passes it,
 * together with this stub's ResultSink, to DialogBuilder.deliverResult.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
    public final ResultSink callback;

    public AppSetIdCallbackStub(ResultSink callback) {
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215, the last user transaction code, go to Binder's own handling first.
        // User codes must carry the matching interface token, or enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        if (code == 1) {
            // Each parcelable is preceded by an int, where 0 means null and anything else means
            // the object follows; a missing info gives a null result.
            Status status = data.readInt() == 0 ? null : (Status) Status.CREATOR.createFromParcel(data);
            zzc info = data.readInt() == 0 ? null : (zzc) zzc.CREATOR.createFromParcel(data);
            DialogBuilder.deliverResult(status, info != null ? new AppSetIdResult(info.鷨, info.ギ) : null, this.callback);
            return true;
        }
        // Any code other than 1 is reported as not handled.
        return false;
    }
}
