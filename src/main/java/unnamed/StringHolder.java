package unnamed;

/**
 * A string as one element that IndexIterator hands out: a whole string, one of its characters or
 * an index as text.
 */
public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
