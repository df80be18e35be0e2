/*
 * Binder proxy that passes its binder, string and int unchanged to RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends RemoteProxyBase {
    public BinderClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
