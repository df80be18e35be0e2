package unnamed;

/**
 * A guard helper like FeatureGate (whose statics, decode among them, it shares): the tree holds
 * its seed nowhere, so it is 0.
 */
public class ConstHelper extends FeatureGate {
    // The seed, as the callers read it.
    public static int SEED_A = seed;

    protected ConstHelper() {
    }
}
