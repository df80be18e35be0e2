package unnamed;

/**
 * A condition LocalReader.await waits for, chosen by kind. Kind 2: BillingController's instance is
 * made (BillingController.getInstance before the app's start-up made it).
 */
public final class WaitAction implements LocalReader.Condition {
    public final byte kind;

    public WaitAction(byte kind) {
        this.kind = kind;
    }

    /** Whether what this kind waits for is there; kinds other than 2 have nothing to wait for. */
    @Override
    public final boolean isDone() {
        switch (kind) {
            case 2:
                return BillingController.instance != null;
            default:
                return true;
        }
    }
}
