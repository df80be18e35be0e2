/*
 * Handles Binder transaction code 1 and returns false for any other code. It reads an optional
 * Bundle and requires that no bytes remain in the parcel. Then, if the wrapped xb2's a field is
 * set, it logs "detach" and passes a new hs2 built on that ms2 to its b method.
 */
package unnamed;

import ads_mobile_sdk.hs2;
import ads_mobile_sdk.ms2;
import ads_mobile_sdk.wb2;
import ads_mobile_sdk.xb2;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public abstract class AbstractDetachStub extends BinderBase {
    public AbstractDetachStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        int i2 = ParcelConstants.DEFAULT_FLAGS;
        // A leading int of 0 means no Bundle was written, so the Bundle stays null instead of
        // being read from the parcel.
        Bundle bundle = parcel.readInt() == 0 ? null : (Bundle) Bundle.CREATOR.createFromParcel(parcel);
        int dataAvail = parcel.dataAvail();
        // Any leftover bytes cause a BadParcelableException rather than a silent success.
        if (dataAvail <= 0) {
            // The concrete stub must be a wb2, or this cast throws ClassCastException.
            wb2 wbVar = (wb2) this;
            xb2 xb2Var = wbVar.a;
            if (xb2Var.a != null) {
                xb2.c.a("detach", new Object[0]);
                ms2 ms2Var = xb2Var.a;
                ms2Var.getClass();
                ms2Var.b(new hs2(ms2Var));
            }
            return true;
        }
        throw new BadParcelableException(CamConstants.buildMessage(dataAvail, "Parcel data not fully consumed, unread size: "));
    }
}
