package unnamed;

/**
 * A small R8-merged value; the body of kind 5 (a primitive-set entry) is nowhere in the tree, so it
 * holds only its kind. Kind 3 is the clear-cache widget provider's companion
 * (WidgetClearCacheProvider.defaultLock), whose awaitRestore redraws the provider's widgets once
 * their settings are restored.
 */
public final class AppContext {
    public final byte kind;

    public AppContext(byte kind) {
        this.kind = kind;
    }

    /** The clear-cache widgets redraw with their restored settings: their update work runs now. */
    public static void awaitRestore(android.content.Context context) {
        AppFlags.scheduleClearCacheWork(context, false, true);
    }
}
