/*
 * A BaseRemoteProxy built from the given target, name and extra; each rebind call builds a new
 * request and binds with it.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceBinder extends BaseRemoteProxy implements Rebindable {

    public RemoteServiceBinder(
            IBinder target,
            String name,
            int extra) {
        super(target, name, extra);
    }

    @Override public final void rebind() {
        bind(buildRequest());
    }
}
