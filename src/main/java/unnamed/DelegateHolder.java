package unnamed;

/**
 * Holder for a delegate reference.
 */
public final class DelegateHolder {
    /**
     * Set only in the constructor, and null is not rejected.
     */
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
