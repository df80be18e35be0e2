/*
 * Holds a table sized by MethodToRun.values(3), with slot 2 set to 1 and others 0.
 */
package unnamed;

public abstract class SwitchMapping {
    public static final int[] ORDINALS;

    static {
        int[] mapping = new int[MethodToRun.values(3).length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        ORDINALS = mapping;
    }
}
