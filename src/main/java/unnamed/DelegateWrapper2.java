/*
 * Wraps a scope factory and keeps it in a public final field.
 */
package unnamed;

public final class DelegateWrapper2 extends BaseWrapper {
    public final ScopeFactory delegate;

    public DelegateWrapper2(ScopeFactory scopeFactory) {
        this.delegate = scopeFactory;
    }
}
