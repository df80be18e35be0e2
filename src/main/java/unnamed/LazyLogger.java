/*
 * Creates the named java.util.logging Logger on the first request and hands the same instance out
 * afterwards.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final String name;
    public final Mutex lock = new Mutex();

    public volatile Logger logger;

    public LazyLogger(Class cls) {
        this.name = cls.getName();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once a logger is set, and the
     * second read under the lock stops two threads from both creating one.
     */
    public final Logger getLogger() {
        Logger ret = this.logger;
        if(ret != null) {
            return ret;
        }

        synchronized(this.lock) {
            ret = this.logger;
            if(ret == null) {
                String name = this.name;
                Logger created = Logger.getLogger(name);
                this.logger = created;
                return created;
            }
        }

        return ret;
    }
}
