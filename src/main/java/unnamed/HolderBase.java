package unnamed;

/**
 * Base of the holders handed out as composition defaults.
 */
public abstract class HolderBase {
}
