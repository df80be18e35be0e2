package unnamed;

/**
 * A named configuration flag with the value it takes when nothing overrides it.
 */
public class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The override when one is given, else the flag's default. */
    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
