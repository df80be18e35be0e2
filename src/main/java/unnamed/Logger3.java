package unnamed;

/**
 * Fluent logger: withTag and withThrowable return a Logger3 to log through.
 */
public interface Logger3
{
    void log(final String p0, final Object[] p1);
    
    Logger3 withTag();
    
    Logger3 withThrowable(final Throwable p0);

    /** The shared logger: it writes each formatted line to the app's log. */
    static Logger3 getInstance()
    {
        return AppLog.INSTANCE;
    }

    /** Logs an error report the app's way (ContextUtils.logError). */
    static void logError(String message, Throwable error)
    {
        ContextUtils.logError(message, error);
    }

    final class AppLog implements Logger3
    {
        static final AppLog INSTANCE = new AppLog();

        @Override
        public void log(final String p0, final Object[] p1)
        {
            android.util.Log.d("Logger3", p1 == null ? p0 : String.format(p0, p1));
        }

        @Override
        public Logger3 withTag()
        {
            return this;
        }

        @Override
        public Logger3 withThrowable(final Throwable p0)
        {
            return this;
        }
    }
}
