package unnamed;

/** Whether the click modifiers of AppUtils.kt modifierIfEnabled are on; nothing in the tree turns it on. */
public final class FeatureChecks {
    public static boolean enabled;

    private FeatureChecks() {
    }
}
