/*
 * Picks the process-wide LoggerPlatform once, during static initialization. It uses
 * AndroidLoggerPlatform's instance when that class loads; otherwise it takes the first of three
 * class names that can be built through a public no-argument constructor. If all three fail, class
 * initialization throws, listing each failure.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggerFactory {

    public static final LoggerPlatform logger;

    static {
        LoggerPlatform createLoggerPlatform = null;
        try {
            LoggerPlatform platform = AndroidLoggerPlatform.instance;
            // if error with NoClassDefFound this code is not reachable - leave platform as null
            createLoggerPlatform = platform;
        } catch (NoClassDefFoundError e) {
        }
        if (createLoggerPlatform == null) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (true) {
                // Only the first three entries of CLASS_NAMES are tried.
                if (i >= 3) {
                    throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
                }
                String className = LoggerPlatform.CLASS_NAMES[i];
                try {
                    createLoggerPlatform = (LoggerPlatform) Class.forName(className).getConstructor(new Class[0]).newInstance(new Object[0]);
                    break;
                } catch (Throwable e2) {
                    Throwable cause = e2;
                    sb.append('\n');
                    sb.append(className);
                    sb.append(": ");
                    // Reflection wraps exceptions thrown by the constructor, so the underlying
                    // cause is reported instead.
                    if (cause instanceof InvocationTargetException) {
                        cause = cause.getCause();
                    }
                    sb.append(cause);
                    i++;
                }
            }
        }
        logger = createLoggerPlatform;
    }

}
