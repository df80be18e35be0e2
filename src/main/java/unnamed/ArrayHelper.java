package unnamed;

/**
 * Lookups in the permission lists of a package.
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    /**
     * True when permissions holds permission; a null list holds none.
     */
    public static boolean containsPermission(String permission, String[] permissions) {
        if (permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (permission.equals(p)) {
                return true;
            }
        }
        return false;
    }
}
