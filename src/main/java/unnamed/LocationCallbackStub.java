/*
 * Receives location callback binder calls under the ILocationCallback descriptor and turns each
 * one into a task posted on the holder's dispatcher. Transaction 1 reads a LocationResult and
 * forwards it inside a ValueTask, transaction 2 reads a LocationAvailability but posts only a
 * FlagTask, and transaction 3 posts an OwnerTask for this stub, the same task sendEmptyResult
 * posts. Any other transaction code returns false, reporting the call as unhandled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/** {@link LocationCallbackInterface} stub implementation. */
public final class LocationCallbackStub extends RemoteBinderBase implements LocationCallbackInterface {
  public static final int RESERVED;
  public final LocationCallbackHolder holder;

  static {
    RESERVED = 0;
  }

  public LocationCallbackStub(LocationCallbackHolder holder) {
    super("com.google.android.gms.location.ILocationCallback", (byte) 3);
    this.holder = holder;
  }

  public final void sendEmptyResult() {
    ((CallbackDispatcher) holder.dispatcher).dispatch(new OwnerTask(this, (byte) 9));
  }

  @Override
  public final boolean dispatchTransaction(Parcel in, int method) {
    switch (method) {
      case 1:
        // The result is read with the platform LocationResult.CREATOR, so it can be null when the
        // parcel carries no object.
        LocationResult result = (LocationResult) BinderParcels.readTypedObject(in, LocationResult.CREATOR);
        BinderParcels.enforceNoDataAvail(in);
        ((CallbackDispatcher) holder.dispatcher).dispatch(new ValueTask(result, (byte) 12));
        return true;
      case 2:
        // The availability is read to consume the parcel; only a notification is dispatched.
        LocationAvailability locationAvailability =
            (LocationAvailability) BinderParcels.readTypedObject(in, LocationAvailability.CREATOR);
        BinderParcels.enforceNoDataAvail(in);
        ((CallbackDispatcher) holder.dispatcher).dispatch(new FlagTask((byte) 1));
        return true;
      case 3:
        sendEmptyResult();
        return true;
    }
    return false;
  }
}
