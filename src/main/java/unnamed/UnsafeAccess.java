package unnamed;

import sun.misc.Unsafe;

/** Reads and writes object fields of proto messages at raw field offsets, through sun.misc.Unsafe. */
public final class UnsafeAccess {
    private static final Unsafe unsafe = loadUnsafe();
    // The raw byte writes of the protobuf writer (CodedOutputStream): the Unsafe, the offset of a byte
    // array's first element, and whether both are at hand.
    public static final Unsafe memory = unsafe;
    public static final long byteArrayOffset = unsafe != null ? unsafe.arrayBaseOffset(byte[].class) : -1L;
    public static final boolean hasArrayOperations = unsafe != null;
    /** The Unsafe under the name the lock-free byte sets (NamedByteSet) read. */
    public static final Unsafe UNSAFE = unsafe;

    private UnsafeAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            return UnsafeAccessor.getUnsafe();
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static Object getObject(Object target, long offset) {
        return unsafe.getObject(target, offset);
    }

    public static void putObject(long offset, Object target, Object value) {
        unsafe.putObject(target, offset, value);
    }
}
