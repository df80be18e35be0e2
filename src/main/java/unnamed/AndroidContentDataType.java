/*
 * Value type that stores an autofill type code as a single byte, with equality, hashing and text
 * output all based on that byte alone.
 */
package unnamed;

public final class AndroidContentDataType {
    public final byte autofillType;

    public AndroidContentDataType(int autofillType)
    {
        // The int is narrowed to a byte, so values outside -128..127 wrap: 257 is stored as 1 and
        // equals an instance built from 1.
        this.autofillType = (byte)autofillType;
    }

    public final boolean equals(Object obj)
    {
        if (obj instanceof AndroidContentDataType)
        {
            obj = (AndroidContentDataType)obj;
            if (autofillType == ((AndroidContentDataType) (obj)).autofillType)
            {
                return true;
            }
        }
        return false;
    }

    public final int hashCode()
    {
        return Integer.hashCode(autofillType);
    }

    public final String toString()
    {
        return StringFormatter.concat("AndroidContentDataType(androidAutofillType=", autofillType, ")");
    }
}
