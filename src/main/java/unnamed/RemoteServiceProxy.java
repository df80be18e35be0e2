/*
 * Binder proxy that passes the binder, interface descriptor and flags straight to RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteProxyBase implements StatusListener {
    public RemoteServiceProxy(IBinder delegate,
                       String descriptor,
                       int flags)
    {
        super(delegate, descriptor, flags);
    }
}
