package unnamed;

/** String concatenation helpers. */
public final class ConcatUtil {
    private ConcatUtil() {
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
