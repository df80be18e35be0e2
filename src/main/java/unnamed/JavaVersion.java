package unnamed;

/**
 * The major version of the running Java platform (8 for "1.8"), or null if it cannot be read.
 */
public final class JavaVersion {
    public static final Integer MAJOR = readMajor();

    private JavaVersion() {
    }

    private static Integer readMajor() {
        try {
            String spec = System.getProperty("java.specification.version");
            if (spec == null) {
                return null;
            }
            if (spec.startsWith("1.")) {
                spec = spec.substring(2);
            }
            int dot = spec.indexOf('.');
            return Integer.valueOf(dot < 0 ? spec : spec.substring(0, dot));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
