/*
 * Adds the DEFAULT CompositionPolicies factory. 灡 wraps any object in RequestParams, passing
 * whether the object is null and true.
 */
package unnamed;

public final class ComposeContext extends androidx.compose.runtime.ws {
    public final PairMatcher factory;

    public ComposeContext(Supplier2 supplier2) {
        super(supplier2);
        factory = CompositionPolicies.DEFAULT;
    }

    public final RequestParams 灡(Object obj) {
        return new RequestParams(this, obj, obj == null, factory, true);
    }
}
