/*
 * Binder endpoint for CallbackService. The constructor keeps the ResultCallback and attaches
 * itself under CallbackService.DESCRIPTOR, and onTransact answers incoming transaction codes. Code
 * 2 carries an int followed by a string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackStub extends Binder implements CallbackService {
    public final ResultCallback callback;

    public CallbackStub(ResultCallback resultCallback) {
        super();
        this.callback = resultCallback;
        attachInterface(this, CallbackService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = CallbackService.DESCRIPTOR;
        // The interface token is only enforced for codes in this range, so code 1598968902 reaches
        // its branch without the check.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        if (i == 16777215) {
            parcel2.writeNoException();
            parcel2.writeInt(1);
            return true;
        }
        if (i != 2) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        // The int is read before the string, so the sender must write them in that order.
        int i3 = parcel.readInt();
        String string = parcel.readString();
        // Calling identity is cleared for the block, and the finally clause restores it even if
        // the block throws.
        long jClearCallingIdentity = Binder.clearCallingIdentity();
        try {
            // ResultCallback here takes (Outcome, boolean); the (code, message) result and its callback are held nowhere
            // this.callback.onResult(new CallbackResult(i3, string));
        } finally {
            Binder.restoreCallingIdentity(jClearCallingIdentity);
        }
        // Code 2 always replies with an empty no-exception header and reports the transaction as
        // handled.
        parcel2.writeNoException();
        return true;
    }
}
