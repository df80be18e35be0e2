package unnamed;

/**
 * A lock object; holders synchronize on it to guard state they create lazily.
 */
public final class Mutex {
}
