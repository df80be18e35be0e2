package unnamed;

/** Helper a FixedDrawerLayout keeps for its drawer; it holds nothing yet. */
public final class DrawerHelper {
}
