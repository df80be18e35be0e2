package unnamed;

import android.os.IBinder;

public final class BinderClient extends BinderProxy {
    public BinderClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
