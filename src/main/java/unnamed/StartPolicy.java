package unnamed;

/**
 * When a shared flow starts; an implementer's toString names its policy.
 */
public interface StartPolicy {
}
