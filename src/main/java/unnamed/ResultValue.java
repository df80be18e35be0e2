package unnamed;

/**
 * The value a completed task hands back: its text. Kind 4 is the freeze-apps widget provider's
 * companion (WidgetFreezeAppsProvider.appScope), whose awaitRestore redraws the provider's widgets
 * once their settings are restored.
 */
public final class ResultValue {
    public String value;
    public final byte kind;

    public ResultValue() {
        this.kind = 0;
    }

    public ResultValue(byte kind) {
        this.kind = kind;
    }

    /** The freeze-apps widgets redraw with their restored settings. */
    public static void awaitRestore(android.content.Context context) {
        com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider.updateAllWidgets(context);
    }
}
