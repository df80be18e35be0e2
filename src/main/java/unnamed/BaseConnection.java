package unnamed;

import android.content.ComponentName;

/**
 * A bound custom-tabs service together with the component that provides it.
 */
public abstract class BaseConnection {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public BaseConnection(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
