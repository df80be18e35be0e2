/*
 * Binder base class that registers itself as the local interface for a given descriptor and hands
 * incoming transactions to the subclass's dispatch.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Subclasses return whether they handled the code, and that result becomes the return value of
     * onTransact.
     */
    public abstract boolean dispatch(int i, Parcel parcel, Parcel parcel2);

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are offered to Binder first; others must carry this interface.
        if (code > 16777215) {
            // When Binder does not take a high code, the code still reaches dispatch, with no
            // interface check.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatch(code, data, reply);
    }
}
