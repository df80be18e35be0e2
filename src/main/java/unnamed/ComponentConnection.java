/*
 * Wraps a custom tabs service binder and its component name, passing both unchanged to
 * BaseConnection.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentConnection extends BaseConnection {
    public ComponentConnection(ICustomTabsService customTabsService, ComponentName componentName) {
        super(customTabsService, componentName);
    }
}
