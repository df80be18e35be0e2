/*
 * Pairs a key string with a value string, both fixed at construction.
 */
package unnamed;

public final class NamedValue {
    public final String key;
    public final String value;

    public NamedValue(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
