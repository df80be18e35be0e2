package unnamed;

/**
 * The other version's watch on the installed packages: generation counts the package changes
 * handed to the background upkeep (BackgroundTask kind 3).
 */
public final class PackageWatcher {
    public static volatile int generation;

    private PackageWatcher() {
    }
}
