/*
 * Binder wrapper that also acts as BinderCallbacks; the constructor forwards binder, descriptor
 * and variant unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderWrapper implements BinderCallbacks {
   public BinderSession(IBinder binder, String descriptor, byte variant) {
      super(binder, descriptor, variant);
   }
}
