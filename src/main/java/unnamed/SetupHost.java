package unnamed;

/**
 * The window (or parent fragment) that hosts the setup step fragments.
 */
public interface SetupHost {
}
