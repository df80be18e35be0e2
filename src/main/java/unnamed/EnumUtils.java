package unnamed;

/**
 * String-building and hash-folding steps for toString/hashCode: each fold step is
 * (hash + hash of the value) * multiplier, the way Kotlin data classes fold their fields.
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    /**
     * The unchecked exception to throw for a pending failure: a RuntimeException as it is, any
     * other throwable wrapped, anything else as an IllegalStateException naming it.
     */
    public static RuntimeException toRuntime(Object failure) {
        if (failure instanceof RuntimeException) {
            return (RuntimeException) failure;
        }
        if (failure instanceof Throwable) {
            return new RuntimeException((Throwable) failure);
        }
        return new IllegalStateException(String.valueOf(failure));
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int hash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int mixLong(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixString(int hash, String value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineHash(int hash, String value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** first * multiplier + second. */
    public static int combine(int first, int second, int multiplier) {
        return first * multiplier + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String withPrefix(String prefix, String value) {
        return prefix + value;
    }

    /** Writes the label, the value and the next label. */
    public static void appendLongEntry(StringBuilder builder, String label, long value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }

    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String appendTail(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String join(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
