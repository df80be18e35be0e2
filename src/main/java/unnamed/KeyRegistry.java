package unnamed;

/** The type of AppUtils.keyStore; nothing in the tree reads or sets that field. */
public final class KeyRegistry {
}
