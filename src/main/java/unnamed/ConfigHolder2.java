package unnamed;

/**
 * Holds a value in two steps: a pending one that is set first, and the active one it becomes
 * (FlagResetTask mode 0 makes the pending value active, mode 1 drops it).
 */
public final class ConfigHolder2 {
    public volatile Object activeValue;
    public volatile Object pendingValue;
}
