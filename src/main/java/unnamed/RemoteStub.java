/*
 * Binder stub that routes incoming transactions by the kind value set at construction. Kinds 0, 2
 * and 3 cast this to a concrete callback type and decode fixed payloads: sign-in results, a Bundle
 * result or error, or a single Bundle. Kind 1 and every other kind pass the call to subclass
 * hooks. Each kind lets Binder handle system codes above 0xFFFFFF and checks the interface token
 * on ordinary codes. The payload readers of kinds 0, 2 and 3 throw when the parcel has bytes left
 * over.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class RemoteStub extends Binder implements IInterface {
    /**
     * Selects the transaction layout in onTransact and must match the subclass: kinds 0, 2 and 3
     * cast this to SignInCallbacks, BundleCallback and bad, and a mismatch throws
     * ClassCastException.
     */
    public final int kind;

    /**
     * Receives kind-1 transactions after the system-code and interface handling; it gets the
     * parcel and the code, but not the reply parcel.
     */
    public abstract boolean dispatchCustom(Parcel parcel, int i);

    /**
     * Hook for any kind outside 0 to 3; returning false reports the code as unhandled.
     */
    public boolean dispatchOther(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        switch (this.kind) {
            default:
                return this;
            case 0:
                return this;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                return this;
            case 4:
                return this;
        }
    }

    /**
     * Both branches attach this object under descriptor str, so queryLocalInterface can return it
     * in-process; the int-only constructor below does not attach.
     */
    public RemoteStub(String str, int i) {
        this.kind = i;
        switch (i) {
            case 4:
                attachInterface(this, str);
                return;
            default:
                attachInterface(this, str);
                return;
        }
    }

    public RemoteStub(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // z records, for kind 1, whether Binder handled a system code.
        boolean z = false;
        switch (this.kind) {
            case 0: {
                // Codes above 0xFFFFFF (LAST_CALL_TRANSACTION) are Binder system codes. If the
                // base class handles one, the method returns at once; otherwise it falls through
                // and matches no case below.
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    // Ordinary codes must start with this stub's interface token; on a mismatch
                    // enforceInterface throws SecurityException.
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                SignInCallbacks signInCallbacks = (SignInCallbacks) this;
                // Codes 3, 4, 6, 7 and 9 are read and checked for leftover bytes with no further
                // action; only code 8 uses its payload.
                switch (i) {
                    case 3: {
                        ConnectionResult connectionResult = (ConnectionResult) ParcelUtils2.readParcelable(parcel, ConnectionResult.CREATOR);
                        zaa payload = (zaa) ParcelUtils2.readParcelable(parcel, zaa.CREATOR);
                        ParcelUtils2.enforceFullyConsumed(parcel);
                        break;
                    }
                    case 4: {
                        Status status = (Status) ParcelUtils2.readParcelable(parcel, Status.CREATOR);
                        ParcelUtils2.enforceFullyConsumed(parcel);
                        break;
                    }
                    case 6: {
                        Status status2 = (Status) ParcelUtils2.readParcelable(parcel, Status.CREATOR);
                        ParcelUtils2.enforceFullyConsumed(parcel);
                        break;
                    }
                    case 7: {
                        Status status3 = (Status) ParcelUtils2.readParcelable(parcel, Status.CREATOR);
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelUtils2.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                        ParcelUtils2.enforceFullyConsumed(parcel);
                        break;
                    }
                    case 8: {
                        zak response = (zak) ParcelUtils2.readParcelable(parcel, zak.CREATOR);
                        ParcelUtils2.enforceFullyConsumed(parcel);
                        // The response is posted to the callback's handler rather than handled on
                        // the binder thread that delivered it.
                        Handler handler = signInCallbacks.handler;
                        handler.post(new OwnerDelegate(11, signInCallbacks, response, false));
                        break;
                    }
                    case 9: {
                        zag result = (zag) ParcelUtils2.readParcelable(parcel, zag.CREATOR);
                        ParcelUtils2.enforceFullyConsumed(parcel);
                        break;
                    }
                    default:
                        return false;
                }
                // Every matched code writes an empty no-exception reply and reports the call as
                // handled.
                parcel2.writeNoException();
                return true;
            }
            case 1:
                if (i > 16777215) {
                    z = super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Returns true when Binder handled a system code and otherwise defers to
                // dispatchCustom, so system codes that Binder rejects also reach dispatchCustom.
                return !z ? dispatchCustom(parcel, i) : true;
            case 2: {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                BundleCallback bundleCallback = (BundleCallback) this;
                if (i == 2) {
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    int i3 = ParcelableDefaults.DEFAULT_FLAGS;
                    Bundle bundle2;
                    // A leading int tells whether a Bundle follows; 0 means null.
                    if (parcel.readInt() != 0) {
                        bundle2 = creator.createFromParcel(parcel);
                    } else {
                        bundle2 = null;
                    }
                    // Leftover bytes mean the sender wrote more than this layout expects; the
                    // callback runs only when nothing is left.
                    int dataAvail = parcel.dataAvail();
                    if (dataAvail <= 0) {
                        bundleCallback.onResult(bundle2);
                    } else {
                        throw new BadParcelableException(StringHelper.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
                    }
                } else if (i == 3) {
                    // Code 3 carries an error Bundle in the same nullable layout and goes to
                    // onError.
                    Parcelable.Creator<Bundle> creator2 = Bundle.CREATOR;
                    int i4 = ParcelableDefaults.DEFAULT_FLAGS;
                    Bundle bundle3 = null;
                    if (parcel.readInt() != 0) {
                        bundle3 = creator2.createFromParcel(parcel);
                    }
                    int dataAvail2 = parcel.dataAvail();
                    if (dataAvail2 <= 0) {
                        bundleCallback.onError(bundle3);
                    } else {
                        throw new BadParcelableException(StringHelper.concat(dataAvail2, "Parcel data not fully consumed, unread size: "));
                    }
                } else {
                    // Codes other than 2 and 3 are reported as unhandled.
                    return false;
                }
                return true;
            }
            case 3: {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Kind 3 accepts only code 2: a nullable Bundle, checked for leftover bytes and
                // then passed to 糲.
                com.google.android.play.core.review.bad bad = (com.google.android.play.core.review.bad) this;
                if (i != 2) {
                    return false;
                }
                Parcelable.Creator<Bundle> creator3 = Bundle.CREATOR;
                int i5 = ParcelDefaults.DEFAULT_FLAGS;
                Bundle bundle;
                if (parcel.readInt() != 0) {
                    bundle = creator3.createFromParcel(parcel);
                } else {
                    bundle = null;
                }
                int dataAvail3 = parcel.dataAvail();
                if (dataAvail3 > 0) {
                    throw new BadParcelableException(StringHelper.concat(dataAvail3, "Parcel data not fully consumed, unread size: "));
                }
                bad.糲(bundle);
                return true;
            }
            default:
                // Same system-code handling, but the interface check comes first, and any code
                // Binder does not handle goes to dispatchOther with both parcels.
                if (i <= 16777215) {
                    parcel.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(i, parcel, parcel2, i2)) {
                    return true;
                }
                return dispatchOther(i, parcel, parcel2);
        }
    }
}
