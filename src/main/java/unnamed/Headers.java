package unnamed;

/** HTTP header names and values, alternating, as CommonUtils3.headersOf checked and trimmed them. */
public final class Headers {
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
