/*
 * Holds one DelegateTarget in a public final field, set once.
 */
package unnamed;

public final class DelegateHolder3 {
    public final DelegateTarget delegate;

    public DelegateHolder3(final DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
