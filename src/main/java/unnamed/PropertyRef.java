package unnamed;

/**
 * The reference to a view property of a window or fragment, handed to its view delegate.
 */
public final class PropertyRef extends ReflectedProperty {
    public PropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
