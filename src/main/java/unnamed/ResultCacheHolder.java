package unnamed;

public abstract class ResultCacheHolder {
    /**
     * One cache shared by all callers, constructed with a bound of 20.
     */
    public static final BoundedCache CACHE = new BoundedCache(20);

    static {
        // Read only to make sure Constants is initialized.
        int i = Constants.VALUE;
    }
}
