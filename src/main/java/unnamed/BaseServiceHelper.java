package unnamed;

/**
 * Base of the service connection helpers; declares no members of its own.
 */
public abstract class BaseServiceHelper {
}
