/*
 * A logger backend that picks a logger name and hands each record to JulLogging.publish with level
 * ALL, the default metadata keys and the default formatter. The name comes from the record's
 * LOGGER_NAME metadata, else from this backend's own name, else from the log site's class.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class JavaUtilLoggingBackend extends LoggerBackend {

    public final Level logLevel;

    public final Set metadataKeys;

    public final LogFormatter formatter;

    public JavaUtilLoggingBackend(String str) {
        super(8, str);
        Level level = Level.ALL;
        Set set = JulLogging.DEFAULT_KEYS;
        this.logLevel = level;
        this.metadataKeys = JulLogging.DEFAULT_KEYS;
        this.formatter = JulLogging.DEFAULT_FORMATTER;
    }

    @Override
    public final void log(LogData logData) {
        String str = (String) logData.getMetadata().findValue(LogKeys.LOGGER_NAME);
        if (str == null) {
            str = (String) this.loggerName;
        }
        if (str == null) {
            LogSite logSite = logData.logSite;
            if (logSite != null) {
                String className = logSite.getClassName();
                // Strip any nested class suffix after the last package separator
                int indexOf = className.indexOf(36, className.lastIndexOf(46));
                // Example: for a.b.Outer$Inner the '$' after the last '.' is found, so the name
                // becomes a.b.Outer; a name with no '$' is kept whole.
                str = indexOf < 0 ? className : className.substring(0, indexOf);
            } else {
                // A record with no log site and no other name is reported as an illegal state, and
                // nothing is published.
                ProtoSerializationAdapter.throwIllegalState("cannot request log site information prior to postProcess()");
                return;
            }
        }
        LoggerLookup.getLogger(str);
        JulLogging.publish(logData, this.logLevel, this.metadataKeys, this.formatter);
    }

    @Override
    public final boolean isLoggable(Level level) {
        // Every level is accepted, so this backend does no level filtering of its own.
        return true;
    }
}
