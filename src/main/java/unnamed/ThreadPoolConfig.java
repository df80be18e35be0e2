/*
 * Pool sizes are computed once from the processor count; 4 processors give a core size of 5 and a
 * maximum of 9.
 */
package unnamed;

public final class ThreadPoolConfig {

    public static final ThreadPoolConfig INSTANCE = new ThreadPoolConfig();
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public final ConcurrencyLimiter limiter = new ConcurrencyLimiter(2);

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }

}
