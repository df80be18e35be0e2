package unnamed;

/**
 * Common base of generated message and state classes.
 */
public abstract class GeneratedBase {
}
