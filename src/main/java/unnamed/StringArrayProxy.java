package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An object for sending String array to other processes.
 */
public final class StringArrayProxy implements StringArrayService {
  /**
   * The binder object.
   */
  public IBinder binder;

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  @Override
  public final void sendStringArray(String[] sdkNames) throws RemoteException {
    Parcel _data = Parcel.obtain();
    try {
      // The interface token must come first so the receiving side can check the descriptor before
      // reading the array.
      _data.writeInterfaceToken(StringArrayService.DESCRIPTOR);
      _data.writeStringArray(sdkNames);
      // transaction code 1, one-way call
      binder.transact(1, _data, null, 1);
    } finally {
      // Runs even if transact throws, so the parcel is always returned.
      _data.recycle();
    }
  }
}
