package unnamed;

/**
 * The licence window's question whether to cancel the order of the licence; the answer goes to
 * the window (LicenseListener.onCancelOrderConfirmed).
 */
public class CancelOrderDialog extends DialogFragmentHelper {
}
