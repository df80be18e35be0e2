package unnamed;

/**
 * The extras a widget puts on the main window's start intent: LAUNCH_SOURCE is the action extra
 * (1 = open the group in "gi"/"fo"), which the start window hands on and BaseMainActivity reads.
 */
public final class ExtraKeys {
    public static final String LAUNCH_SOURCE = IntentExtras2.FROM_WIDGET;

    private ExtraKeys() {
    }
}
