package unnamed;

import android.content.Intent;
import android.os.IBinder;

/**
 * Base of a started (not bound) service: enabled tells that the service may run; binding gives
 * no interface.
 */
public abstract class ServiceBase extends BaseService {
    public boolean enabled;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
