package unnamed;

public abstract class Flags {
    public static final int DEFAULT_FLAGS;

    /*
     * Registers with the flag registry when the class is loaded.
     */
    static {
        // Because DEFAULT_FLAGS is assigned here rather than as a compile-time constant, reading
        // it triggers this one-time registration.
        DEFAULT_FLAGS = 0;
        FlagRegistry.INSTANCE.register();
    }
}
