/*
 * Holds a flag's value as a string and a boolean, both set once in one of four constructors.
 */
package unnamed;

import java.util.Objects;

public final class FlagValue {
    public final String stringValue;
    public final boolean booleanValue;

    public FlagValue(boolean booleanValue, String stringValue) {
        this.booleanValue = booleanValue;
        this.stringValue = stringValue;
    }

    /**
     * Requires a non-null array but keeps none of its contents: the result always has a null
     * string and true as its boolean.
     */
    public FlagValue(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.stringValue = null;
        this.booleanValue = true;
    }

    public FlagValue(String stringValue) {
        this.stringValue = stringValue;
        this.booleanValue = false;
    }

    /**
     * Gives the same result as the first constructor; only the argument order differs.
     */
    public FlagValue(String stringValue, boolean booleanValue) {
        this.stringValue = stringValue;
        this.booleanValue = booleanValue;
    }
}
