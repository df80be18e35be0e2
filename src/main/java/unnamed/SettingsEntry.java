package unnamed;

/**
 * Mutable fields; strings start null and enabled false.
 */
public final class SettingsEntry {
    public String key;
    public boolean enabled;
    public String value;
    public String name;
    /** Whether the app's row leaves the root window's list (RootFuncWnd). */
    public boolean remove;
    /** The app's label, shown in the root batch's progress (RootBatchCmdProgressFrg). */
    public String pkgLabel;
}
