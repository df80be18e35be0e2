package unnamed;

/**
 * Data the application loads once, off the main thread (LoadDataTask), while it attaches. data
 * stays null until then; it is set under lock.
 */
public final class DataCache {
    private static final DataCache INSTANCE = new DataCache();

    public final Object lock = new Object();
    public volatile Object data;

    private DataCache() {
    }

    public static DataCache getInstance() {
        return INSTANCE;
    }
}
