/*
 * Immutable value holding a spec, start and end location callbacks, a parent scope and a nullable
 * Integer position, all set once in the constructor. The getters expose the position, the parent
 * scope and the spec, and the Identifier spec is returned as a Spec.
 */
package unnamed;

public final class PositionedSpan extends ValueHolder3 {
    public final Identifier spec;
    public final UnifiedCallback startLocation;
    public final UnifiedCallback endLocation;
    public final ParentScope parentScope;
    public final Integer position;

    public PositionedSpan(Identifier spec, UnifiedCallback startLocation, UnifiedCallback endLocation, ParentScope parentScope, Integer position) {
        this.spec = spec;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.parentScope = parentScope;
        this.position = position;
    }

    @Override
    public final Integer getPosition() {
        return this.position;
    }

    @Override
    public final ParentScope getParentScope() {
        return this.parentScope;
    }

    @Override
    public final Spec getSpec() {
        return this.spec;
    }
}
