/*
 * Pairs a column name with an index, and both fields together decide equality and hashing.
 */
package unnamed;

public final class ResultColumn
{

    public final String name;
    public final int index;

    public ResultColumn(String s, int i)
    {
        name = s;
        index = i;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof ResultColumn))
        {
            return false;
        }
        ResultColumn other = (ResultColumn)obj;
        // Objects.equals lets two null names match instead of failing on a null receiver.
        if (!java.util.Objects.equals(name, other.name))
        {
            return false;
        }
        return index == other.index;
    }

    @Override
    public final int hashCode()
    {
        // Matches equals: the hash is 31 times the name's hash plus the index, so a null name with
        // index 3 hashes to 3.
        return Integer.hashCode(index) + java.util.Objects.hashCode(name) * 31;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("ResultColumn(name=")).append(name).append(", index=").append(index).append(')').toString();
    }
}
