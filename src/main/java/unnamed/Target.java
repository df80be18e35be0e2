package unnamed;

/**
 * What an Applier applies its changes to.
 */
public interface Target {
}
