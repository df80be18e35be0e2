/*
 * Holds one StackGetter for the whole process, fixed once during class initialization and never
 * changed afterwards.
 */
package unnamed;

public abstract class StackGetterHolder {

    public static final StackGetter stackGetter;

    public static final String[] stackGetterClassNames = new String[]{"com.google.common.flogger.util.StackWalkerStackGetter", "com.google.common.flogger.util.JavaLangAccessStackGetter"};

    // Uses the first implementation that can be instantiated, else the plain fallback.
    static {
        StackGetter result = null;

        // The bound of 2 matches the length of stackGetterClassNames, and the loop stops early at
        // the first success.
        for(int i = 0; i < 2 && result == null; ++i) {
            String className = stackGetterClassNames[i];

            // Any failure is swallowed so the next name is tried. This covers a missing class, a
            // class that is not a StackGetter subtype (asSubclass throws), and a constructor that
            // throws.
            try {
                result = Class.forName(className).asSubclass(StackGetter.class).getDeclaredConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }

        if (result == null) {
            result = new StackGetter();
        }
        stackGetter = result;
    }
}
