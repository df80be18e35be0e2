package unnamed;

public final class StringHelpers {
    private StringHelpers() {
    }

    /**
     * Folds the text's hash into hash: hash * factor + the text's hash (0 for null).
     */
    public static int hashCombine(int hash, String value, int factor) {
        return hash * factor + (value == null ? 0 : value.hashCode());
    }
}
