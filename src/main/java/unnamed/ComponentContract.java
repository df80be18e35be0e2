package unnamed;

/**
 * Marks a class as a component that the registry may create and hand out.
 */
public interface ComponentContract {
}
