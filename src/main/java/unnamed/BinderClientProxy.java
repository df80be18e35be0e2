/*
 * Proxy over a binder that takes all its behaviour from BinderWrapper and exposes it as an
 * IRemoteService.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClientProxy extends BinderWrapper implements IRemoteService {
    public BinderClientProxy(IBinder wrapper, String descriptor, byte isProxy) {
        super(wrapper, descriptor, isProxy);
    }
}
