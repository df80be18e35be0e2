package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every measurement flag made so far, in the order made (ALL), and the factory that makes them.
 */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public static final FlagFactory instance = FlagFactory.INSTANCE;
    public static final List<FlagFactory.Value> ALL = new CopyOnWriteArrayList<>();

    private static final ConcurrentHashMap<String, FlagFactory.Value> byName = new ConcurrentHashMap<>();

    /** Whether Flags has been loaded (its class initializer calls register). */
    public volatile boolean registered;

    private FlagRegistry() {
    }

    public void register() {
        registered = true;
    }

    /** The flag of this name, made and recorded on first use. */
    static FlagFactory.Value obtain(int id, String name, Object defaultValue) {
        FlagFactory.Value value = byName.get(name);
        if (value == null) {
            FlagFactory.Value made = new FlagFactory.Value(id, name, defaultValue);
            value = byName.putIfAbsent(name, made);
            if (value == null) {
                value = made;
                ALL.add(made);
            }
        }
        return value;
    }
}
