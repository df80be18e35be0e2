package unnamed;

/**
 * A function of three arguments.
 */
public interface Describable {
    Object invoke(Object first, Object second, Object third);
}
