package unnamed;

/**
 * The other version's name for the installed-apps cache (AppCacheManager, which MyApp hands out as
 * appRepository): its listeners are told when the cached apps change.
 */
public interface AppRepository {

    /** Told after the cached apps changed; a list reads them again at its next start. */
    interface AppRepositoryListener {
        void markRebuildNeeded();
    }
}
