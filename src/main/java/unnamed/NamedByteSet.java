/*
 * Keeps a name and a set of distinct byte arrays that threads can add to without locks. data holds
 * a single byte[] until a second distinct array arrives, after which it holds a byte[][]. addBytes
 * builds a new value and installs it with compare-and-set, starting over if another thread changed
 * data in between.
 */
package unnamed;

public final class NamedByteSet implements Comparable
{
    public final String name;

    /**
     * Either one byte[] or a byte[][]; it is only ever replaced with a whole new value, never
     * changed in place.
     */
    public volatile Object data;

    @Override
    public final int compareTo(Object another)
    {
        // The argument must be a String, which is compared with this name.
        return name.compareTo((String)another);
    }

    public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater UPDATER;

    public final void addBytes(byte[] newBytes)
    {
        Object oldData;
        restart:
        do
        {
            oldData = data;

            byte[][] newData;
            // In the byte[][] form the array is copied one slot longer, so readers of the old
            // value never see it change.
            if(!(oldData instanceof byte[]))
            {
                var arr = (byte[][])oldData;
                final var n = arr.length;
                for(var i = 0; i < n; i++)
                {
                    // Equal content counts as already present, so duplicates are not added.
                    if(java.util.Arrays.equals(newBytes, arr[i]))
                        return;
                }
                newData = java.util.Arrays.copyOf(arr, n + 1);
                newData[n] = newBytes;
            }else if(java.util.Arrays.equals(newBytes, (byte[])oldData))
                return;
            else
            {
                // A second distinct array turns the single value into a two-slot array.
                newData = new byte[2][];
                newData[0] = (byte[])oldData;
                newData[1] = newBytes;
            }

            // start over when another thread replaced the data meanwhile
            while(!UPDATER.compareAndSet(this, oldData, newData))
            {
                // A failed compare-and-set is retried as-is only while data still holds oldData; a
                // new value forces a rebuild from the start.
                if(UnsafeAccess.UNSAFE.getObjectVolatile(this, VALUE_OFFSET) != oldData)
                {
                    continue restart;
                }
            }
            break;
        }while(true);
    }

    static
    {
        UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(NamedByteSet.class, Object.class, "");
        try
        {
            VALUE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(NamedByteSet.class.getDeclaredField(""));
        }catch(Throwable e)
        {
            throw rethrowUnchecked(e);
        }
    }

    public NamedByteSet(String name, byte[] bytes)
    {
        this.name = name;
        data = bytes;
    }

    public final static long VALUE_OFFSET;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
