/*
 * Immutable value that pairs an int code with a ConfigValues payload and a String label.
 */
package unnamed;

public final class TaggedValue {
    public final int code;
    public final ConfigValues payload;
    public final String label;

    public TaggedValue(int i, ConfigValues configValues, String str) {
        this.code = i;
        this.payload = configValues;
        this.label = str;
    }
}
