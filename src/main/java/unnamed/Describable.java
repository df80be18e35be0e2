package unnamed;

/**
 * A function of three arguments.
 */
public interface Describable {
    /**
     * Implementers that are functions override this; AppPrefs carries the type only for its
     * description (toString) and is not one.
     */
    default Object invoke(Object first, Object second, Object third) {
        throw new UnsupportedOperationException(getClass().getName() + " is not a function of three arguments");
    }
}
