package unnamed;

/** A registry of saveable state: tells whether a value can be stored in saved-instance state. */
public interface StateRegistry {
    boolean canBeSaved(Object value);
}
