package unnamed;

/**
 * Where the install came from; only the default one is named in the tree.
 */
public enum InstallSource {
    DEFAULT
}
