package unnamed;

/**
 * A deferred step of the settings screen, by kind (NotyPrefHandler builds kinds 23 and 24, the
 * ad-choice and consent tips the diagnostics switch's Callback2 holds).
 */
public final class PrefAction implements Runnable {
    public final int kind;

    public PrefAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
            case 24:
            default:
                // The bodies of kinds 23 (ad-choice tip) and 24 (consent tip) are nowhere in the tree.
                break;
        }
    }
}
