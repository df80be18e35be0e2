package unnamed;

/**
 * A listener that a PreferenceHelper holds for changes, pending changes and clicks of its
 * preferences.
 */
public interface PreferenceCallback {
}
