/*
 * Passes an IBinder, an interface name and a version byte to BinderWrapper, and marks the result
 * as a RemoteInterface.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHandle extends BinderWrapper implements RemoteInterface {
    public BinderHandle(IBinder binder, String iName, byte invocationHandlerVer) {
        super(binder, iName, invocationHandlerVer);
    }
}
