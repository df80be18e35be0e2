package unnamed;

/** A parsed key of a primitive family whose outputs carry a prefix (getCase). */
public abstract class PrefixedKey extends BillingUtils {
    /** The output prefix of this key. */
    public abstract OutputPrefix getCase();
}
