/*
 * Mutable pair of a Float key and a replaceable value. Two entries are equal when their keys are
 * equal and their values match under BooleanChecks.areEqual.
 */
package unnamed;

public final class FloatKeyedEntry {
    public final Float key;
    public EntryValue value;

    public FloatKeyedEntry(Float float1, EntryValue entryValue)
    {
        key = float1;
        value = entryValue;
    }

    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof FloatKeyedEntry)
        {
            obj = (FloatKeyedEntry)obj;
            if (((FloatKeyedEntry) (obj)).key.equals(key) && BooleanChecks.areEqual(((FloatKeyedEntry) (obj)).value, value))
            {
                return true;
            }
        }
        return false;
    }

    public final int hashCode()
    {
        // Both key and value must be non-null here; the hash is key hash times 961 plus value
        // hash.
        return key.hashCode() * 31 * 31 + value.hashCode();
    }
}
