package unnamed;

/**
 * Fluent logger: withTag and withThrowable return a Logger3 to log through.
 */
public interface Logger3
{
    void log(final String p0, final Object[] p1);
    
    Logger3 withTag();
    
    Logger3 withThrowable(final Throwable p0);
}
