package unnamed;

/**
 * Searches string arrays.
 */
public final class StringArrayUtils {
    private StringArrayUtils() {
    }

    /**
     * True when the array holds an element equal to value; a null array holds nothing.
     */
    public static boolean containsString(String value, String[] array) {
        if (array == null) {
            return false;
        }
        for (String s : array) {
            if (value == null ? s == null : value.equals(s)) {
                return true;
            }
        }
        return false;
    }
}
