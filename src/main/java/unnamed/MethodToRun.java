package unnamed;

/**
 * Helpers for values kept as numbered constants (1 is the first) and for folding hash codes.
 */
public final class MethodToRun {
    private static final String[] TOKEN_NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT",
            "NAME", "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    private MethodToRun() {
    }

    /** One step of a hash fold: (hash + the object's hash code) times the multiplier. */
    public static int combineHash(Object obj, int hash, int multiplier) {
        return (hash + obj.hashCode()) * multiplier;
    }

    /** The position (from 0) of a token numbered as JsonTokenReader.peek gives it. */
    public static int typeOf(int token) {
        return ordinal(token);
    }

    /** The name of a token numbered as JsonTokenReader.peek gives it. */
    public static String describe(int token) {
        return token >= 1 && token <= TOKEN_NAMES.length ? TOKEN_NAMES[token - 1] : "null";
    }

    /** The position (from 0) of a numbered constant. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int toOrdinal(int value) {
        return ordinal(value);
    }

    /** The numbered constants 1..count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
