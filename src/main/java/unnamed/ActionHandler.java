package unnamed;

/**
 * Type tag shared by the multi-purpose holders (AppPrefs, DisplayCompat, MultiModeHolder); each
 * implementer carries its behaviour in its other interfaces.
 */
public interface ActionHandler {
}
