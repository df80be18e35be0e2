package unnamed;

/**
 * Marker of the shared hook base (FontUtils); no member is called through it.
 */
public interface SharedHooks {
}
