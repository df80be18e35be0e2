package unnamed;

/**
 * The mode dialog's companion object, as ActionClickListener names it: its launcher is the static
 * ModeSettingsDialog.showDialogFragment that the callers call after reading it.
 */
public final class DialogLauncher {
    public static final DialogLauncher Companion = new DialogLauncher();

    private DialogLauncher() {
    }
}
