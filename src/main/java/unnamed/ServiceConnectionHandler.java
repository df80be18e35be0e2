/*
 * Finishes a service connection once a binder is handed over. handleServiceConnected checks the
 * binder's interface descriptor against the client's, builds the service interface, and moves the
 * client's state; only after that does it clear the last failure and tell the connection listener,
 * passing a hint bundle when the client has a throttling config. A false return at any step leaves
 * the listener uncalled. onFailure forwards the ConnectionResult to the client's failure listener
 * when one is set.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceConnectionHandler extends ConnectionTask {
    public final ConnectionClient owner;
    public final IBinder binder;

    public ServiceConnectionHandler(ConnectionClient owner, int code, IBinder iBinder, Bundle bundle, int id) {
        super(owner, code, bundle, id);
        this.owner = owner;
        this.binder = iBinder;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        ConnectionClient client = this.owner;
        if (client.getFailureListener() != null) {
            client.getFailureListener().onConnectionFailed(connectionResult);
        }
        System.currentTimeMillis();
    }

    @Override
    public final boolean handleServiceConnected() {
        String descriptor;
        IBinder iBinder = this.binder;
        try {
            PlatformUtils.checkNotNull(iBinder);
            // Reading the descriptor is a remote call, so a RemoteException, such as from a
            // process that has died, makes the connection fail with false.
            descriptor = iBinder.getInterfaceDescriptor();
        } catch (RemoteException unused) {
            return false;
        }
        ConnectionClient client = owner;
        // A binder whose descriptor differs from the client's service descriptor is rejected
        // before any interface is created.
        if (!client.getServiceDescriptor().equals(descriptor)) {
            String serviceDescriptor = client.getServiceDescriptor();
            String valueOf = String.valueOf(descriptor);
            new StringBuilder(serviceDescriptor.length() + 34 + valueOf.length());
            return false;
        }
        IInterface service = client.createServiceInterface(iBinder);
        if (service == null) {
            return false;
        }
        // The second trySetState is tried only when the first fails; if neither succeeds the
        // method returns false and the listener is never called.
        if (!client.trySetState(2, 4, service, connectionId) && !client.trySetState(3, 4, service, connectionId)) {
            return false;
        }
        client.setLastFailure(null);

        Bundle connectionHint = null;

        // A ThrottleExemptClient never sends a throttling config, whatever
        // getConnectionThrottlingConfig would return.
        Parcelable throttlingConfig = client instanceof ThrottleExemptClient ? null : client.getConnectionThrottlingConfig();

        if (throttlingConfig != null) {
            connectionHint = new Bundle();
            // The config is written to a Parcel and marshalled to bytes so it can travel in the
            // Bundle as a byte array; the Parcel is recycled once the bytes are taken.
            Parcel obtain = Parcel.obtain();
            throttlingConfig.writeToParcel(obtain, 0);
            byte[] marshall = obtain.marshall();
            obtain.recycle();
            connectionHint.putByteArray("com.google.android.gms.common.internal.CONNECTION_THROTTLING_CONFIG", marshall);
        }
        // connectionHint stays null when there is no throttling config.
        if (client.getConnectionListener() != null) {
            client.getConnectionListener().onConnected(connectionHint);
        }
        return true;
    }
}
