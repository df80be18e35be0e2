package unnamed;

/**
 * The number a component (a fragment of the home screen) is known by.
 */
public final class ComponentId {
    public final int id;

    public ComponentId(int id) {
        this.id = id;
    }
}
