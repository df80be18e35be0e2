package unnamed;

/**
 * Makes the measurement flags. A flag is known by its number and name and reads its default: no
 * flag service sets flag values in this app. A flag is made once per name and recorded in
 * FlagRegistry.ALL; the argument order of each method is the one its callers use.
 */
public final class FlagFactory {
    public static final FlagFactory INSTANCE = new FlagFactory();

    /** The kind and the resolver of flag values PhenotypeFlags makes its factory with (0, none for INSTANCE). */
    public final int kind;
    public final Object resolver;

    public FlagFactory() {
        this(0, null);
    }

    public FlagFactory(int kind, Object resolver) {
        this.kind = kind;
        this.resolver = resolver;
    }

    public Value booleanFlag(int id, String name, boolean defaultValue) {
        return FlagRegistry.obtain(id, name, defaultValue);
    }

    public Value longFlag(int id, long defaultValue, String name) {
        return FlagRegistry.obtain(id, name, defaultValue);
    }

    public Value longFlag(long defaultValue, String name, int id) {
        return FlagRegistry.obtain(id, name, defaultValue);
    }

    public Value stringFlag(int id, String name, String defaultValue) {
        return FlagRegistry.obtain(id, name, defaultValue);
    }

    public Value stringFlag(String name, int id, String defaultValue) {
        return FlagRegistry.obtain(id, name, defaultValue);
    }

    public Value createLong(int id, long defaultValue, String name) {
        return FlagRegistry.obtain(id, name, defaultValue);
    }

    public Value createString(int id, String name, String defaultValue) {
        return FlagRegistry.obtain(id, name, defaultValue);
    }

    /** A named boolean flag that reads its default; callers know it by name only. */
    public Flag createFlag(String name, boolean defaultValue) {
        return new Flag(name, defaultValue);
    }

    public Flag defineBooleanFlag(String name, boolean defaultValue) {
        return createFlag(name, defaultValue);
    }

    public Flag booleanFlag(String name, boolean defaultValue) {
        return createFlag(name, defaultValue);
    }

    public Flag getBoolean(String name, boolean defaultValue) {
        return createFlag(name, defaultValue);
    }

    /**
     * One flag: its number, name and default.
     */
    public static final class Value {
        public final int id;
        public final String name;
        public final Object defaultValue;

        Value(int id, String name, Object defaultValue) {
            this.id = id;
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /** The flag's value: its default, as nothing overrides it. */
        public Object get() {
            return defaultValue;
        }
    }
}
