package unnamed;

/**
 * The question asked before the app is left; its tag is its class name, and cancelling it finishes
 * the window (DialogFragmentHelper.notifyCancelled).
 */
public class ExitDialog extends DialogFragmentHelper {
}
