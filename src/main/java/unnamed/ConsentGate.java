package unnamed;

/**
 * Stand-in for the consent form of the ads SDK, which none of the app's libraries serves: there is
 * no consent information to update and no form to show, so the start window's consent step is
 * skipped.
 */
public final class ConsentGate {
    private static final ConsentGate INSTANCE = new ConsentGate();

    private ConsentGate() {
    }

    public static ConsentGate getInstance() {
        return INSTANCE;
    }

    public boolean shouldSkip() {
        return true;
    }
}
