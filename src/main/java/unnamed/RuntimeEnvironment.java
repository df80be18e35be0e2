/*
 * Probes once, at class load, for libcore.io.Memory and the Robolectric class, swallowing any
 * lookup failure so initialization never fails. isRealDevice is true only when the first class
 * loaded and the second did not.
 */
package unnamed;

public abstract class RuntimeEnvironment {
    public static final Class memoryClass;
    public static final boolean isRobolectric;

    static {
        Class robolectricClass = null;
        Class libcoreMemory = null;
        try {
            libcoreMemory = Class.forName("libcore.io.Memory");
        } catch (Throwable t) {}
        memoryClass = libcoreMemory;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable t) {}
        isRobolectric = robolectricClass != null;
    }

    public static boolean isRealDevice() {
        return memoryClass != null && !isRobolectric;
    }
}
