package unnamed;

/**
 * A billing step posted to run on the main thread, by kind. Kind 1: a purchase click while another
 * purchase callback is pending (billing is the BillingController, callback the new callback).
 */
public final class BillingTask implements Runnable {
    public final int kind;
    public final Object billing;
    public final Object callback;

    public BillingTask(int kind, Object billing, Object callback) {
        this.kind = kind;
        this.billing = billing;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The bodies of the kinds are nowhere in the tree.
    }
}
