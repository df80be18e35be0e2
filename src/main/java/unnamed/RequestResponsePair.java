/*
 * Immutable pairing of a ParentScope with a PrimitiveFactory, taking the scope first.
 */
package unnamed;

public final class RequestResponsePair {

    public final PrimitiveFactory factory;

    public final ParentScope scope;

    public RequestResponsePair(ParentScope parentScope, PrimitiveFactory primitiveFactory) {
        this.factory = primitiveFactory;
        this.scope = parentScope;
    }
}
