package unnamed;

import android.app.Service;
import android.content.Context;

/**
 * The worker a service keeps for its background thread.
 */
public final class ServiceHelper extends ServiceWorker {
    public ServiceHelper(Context context, Service service) {
        super(context, service);
    }
}
