package unnamed;

import android.app.Service;
import android.content.Context;

/**
 * A service's background work: the context it runs in, the service it stops when done, and the
 * thread doing it (null while none runs).
 */
public class ServiceWorker {
    public final Context context;
    public final Service service;
    public CacheThread thread;

    public ServiceWorker(Context context, Service service) {
        this.context = context;
        this.service = service;
    }
}
