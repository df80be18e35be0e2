package unnamed;

/**
 * One registered rule: its kind, the SDK range it applies to (minSdk..maxSdk), the signature it
 * matches and whether it is on.
 */
public final class RuleEntry {
    public final String kind;
    public final int minSdk;
    public final int maxSdk;
    public final String signature;
    public final boolean enabled;

    public RuleEntry(String kind, int minSdk, int maxSdk, String signature, boolean enabled) {
        this.kind = kind;
        this.minSdk = minSdk;
        this.maxSdk = maxSdk;
        this.signature = signature;
        this.enabled = enabled;
    }
}
