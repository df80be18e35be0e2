package unnamed;

/**
 * Helpers for hash codes built with a multiplier, and for short messages built from a prefix, a number
 * and a suffix.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds value to the running hash, then multiplies by mult. */
    public static int mixHash(int value, int hash, int mult) {
        return (hash + value) * mult;
    }

    public static int combine(int value, int hash, int mult) {
        return (hash + value) * mult;
    }

    public static int combineHash(int value, int hash, int mult) {
        return (hash + value) * mult;
    }

    /** Adds the long's hash to the running hash, then multiplies by mult. */
    public static int mixLong(int hash, long value, int mult) {
        return (hash + Long.hashCode(value)) * mult;
    }

    /** The prefix followed by the number. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    public static String concatWithInt(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixInt(int value, String prefix) {
        return prefix + value;
    }

    public static String withValue(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String join(int value, String prefix) {
        return prefix + value;
    }

    public static String describeIndex(int value, String prefix) {
        return prefix + value;
    }

    public static String formatThreadName(int number, String prefix) {
        return prefix + number;
    }

    /** The prefix, the number and the suffix. */
    public static String formatIntLabel(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapNumber(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    public static String formatMessage(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** A builder holding the three parts, for the caller to append more. */
    public static StringBuilder buildLabel(String prefix, Object value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix).append(value).append(suffix);
        return builder;
    }

    public static StringBuilder buildMessage(String prefix, Object value, String suffix) {
        return buildLabel(prefix, value, suffix);
    }

    public static StringBuilder buildIntLabel(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix).append(value).append(suffix);
        return builder;
    }

    /** Appends the value and the suffix and returns the whole text. */
    public static String finishLabel(StringBuilder builder, long value, String suffix) {
        builder.append(value).append(suffix);
        return builder.toString();
    }

    /** Appends the prefix and the number to the builder and returns the whole text. */
    public static String appendValues(StringBuilder builder, String prefix, int value) {
        builder.append(prefix).append(value);
        return builder.toString();
    }

    public static String appendMessage(StringBuilder builder, String prefix, int value) {
        return appendValues(builder, prefix, value);
    }

    public static String appendWithHash(StringBuilder builder, String prefix, int value) {
        return appendValues(builder, prefix, value);
    }

    /** Appends every part to the builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Capacity of a hash table that holds expectedSize entries at the default load factor without growing. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** The error thrown for an operation the given object does not support. */
    public static UnsupportedOperationException throwUnsupported(Object o) {
        return new UnsupportedOperationException(String.valueOf(o));
    }

    /** The error for an element still left in a queue that should be empty: names the first one. */
    public static RuntimeException toException(java.util.Iterator iterator) {
        return new IllegalStateException("left in queue: " + iterator.next());
    }

    /** A mutable copy of a repeated field's list, with room to grow (twice its size, 10 when empty). */
    public static ProtoList mutableCopy(ProtoList list) {
        int size = list.size();
        return (ProtoList) ((MutableProtoList) list).copyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** The stored form of an enum field set by its number: number - 1, as the messages store it inline. */
    public static int encodeType(int number) {
        return number - 1;
    }

    /**
     * The type code of a plain value as SortComparator orders mixed values: 1 Boolean, 2 String,
     * 3 Long, 4 Double; 0 for anything else (null included).
     */
    public static int typeOf(Object value) {
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof String) {
            return 2;
        }
        if (value instanceof Long) {
            return 3;
        }
        if (value instanceof Double) {
            return 4;
        }
        return 0;
    }
}
