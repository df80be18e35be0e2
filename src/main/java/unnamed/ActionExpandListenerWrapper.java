/*
 * Adapts a MenuItem action-expand listener so the delegate receives items passed through
 * MenuItemWrapper.wrap instead of the raw items the platform hands in. Both the collapse and the
 * expand callback wrap first, then forward, and return the delegate's boolean unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener delegate;
    public final MenuItemWrapper itemWrapper;

    public ActionExpandListenerWrapper(MenuItemWrapper itemWrapper, MenuItem.OnActionExpandListener delegate) {
        this.itemWrapper = itemWrapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem wrapped = this.itemWrapper.wrap(item);
        return this.delegate.onMenuItemActionCollapse(wrapped);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem wrapped = this.itemWrapper.wrap(item);
        return this.delegate.onMenuItemActionExpand(wrapped);
    }
}
