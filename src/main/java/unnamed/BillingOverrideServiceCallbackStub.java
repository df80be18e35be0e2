/*
 * Receives binder calls for a billing override callback interface and passes the int result of
 * call code 1 to a BillingOverrideCallbackHandler.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class BillingOverrideServiceCallbackStub extends BinderStubBase {
    public final BillingOverrideCallbackHandler callback;

    public BillingOverrideServiceCallbackStub(BillingOverrideCallbackHandler handler) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 1);
        callback = handler;
    }

    /**
     * Handles only code 1: it reads one int, requires the parcel to hold nothing more, then calls
     * onOverrideResult; any other code returns false.
     */
    @Override
    public boolean dispatchCustom(Parcel parcel, int code) {
        if (code == 1) {
            int result = parcel.readInt();
            int i = ParcelSupport.marker;
            int j = parcel.dataAvail();
            // Leftover bytes mean the sender wrote more than this call reads, so the call is
            // rejected with the unread size before the handler runs.
            if (j > 0)
                throw new BadParcelableException(HashUtils.concat(j, "Parcel data not fully consumed, unread size: "));
            callback.onOverrideResult(result);
            return true;
        }
        return false;
    }
}
