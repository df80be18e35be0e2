package unnamed;

/**
 * The host of a package-size load (PackageSizeCache.requestSizes): the load that is running, if
 * any, and starting one that reports to callback.
 */
public interface SizeLoader {
    Object getRunningTask();

    void start(StateAccessor callback);
}
