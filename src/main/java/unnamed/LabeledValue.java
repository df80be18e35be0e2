/*
 * Holds a name and a value, taken from the first and third constructor arguments.
 */
package unnamed;

public final class LabeledValue {
    public final String name;
    public final String value;

    public LabeledValue(String str, String str2, String str3) {
        this.name = str;
        this.value = str3;
    }
}
