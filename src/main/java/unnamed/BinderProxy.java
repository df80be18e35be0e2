/*
 * Wraps an IBinder so it can be passed where an IInterface is needed; asBinder returns the same
 * binder it was given.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class  BinderProxy     implements IInterface {

   public BinderProxy(IBinder binder) {
      super();
      this.binder = binder;
   }

   public final IBinder binder;

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

}  // end BinderProxy
