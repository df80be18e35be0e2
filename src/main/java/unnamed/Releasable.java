package unnamed;

/**
 * Type tag for values that a holder hands out and later lets go of (AppPrefs, LazyValue).
 */
public interface Releasable {
}
