package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the proxies of a remote binder: holds the binder, its interface descriptor and the
 * transaction flags.
 */
public abstract class RemoteProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public RemoteProxyBase(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
