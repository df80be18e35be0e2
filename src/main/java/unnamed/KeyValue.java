package unnamed;

/**
 * An immutable name and value pair. Neither field is checked for null.
 */
public final class KeyValue
{
    public final String name;
    public final String value;
    
    public KeyValue(final String name, final String value) {
        this.name = name;
        this.value = value;
    }
}
