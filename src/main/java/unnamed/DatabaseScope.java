package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The scope a database's trackers run in: the dispatcher their work is sent to, and the holder of
 * the scope's closed flag (an AtomicBoolean in value, false while the scope is open).
 */
public class DatabaseScope {
    public final Object dispatcher;
    public final MutableHolder state = new MutableHolder();

    public DatabaseScope(Object dispatcher) {
        this.dispatcher = dispatcher;
        this.state.value = new AtomicBoolean(false);
    }
}
