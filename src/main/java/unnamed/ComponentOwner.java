package unnamed;

/**
 * Owner of a component: MultiPurposeHolder's activity-state tracker (kind 11) reads the component
 * it tracks from target.
 */
public class ComponentOwner {
    public final Object target;

    public ComponentOwner(Object target) {
        this.target = target;
    }
}
