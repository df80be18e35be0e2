package unnamed;

/**
 * The drawer's panel in a layout that has no DrawerLayout (BaseNavigationDrawerActivity.hostLazy).
 * The app's drawer layout always has its DrawerLayout, so no window has such a host.
 */
public interface DrawerHost {
}
