package unnamed;

import android.app.Service;

/**
 * Base of the app's own services; they use only what Service itself offers.
 */
public abstract class BaseService extends Service {
}
