package unnamed;

/**
 * Posted on the app's bus when a package's sizes are read (PackageSizeLoader takes it while it
 * waits for sizes; nothing in the tree posts it yet).
 */
public final class PackageSizeEvent {
}
