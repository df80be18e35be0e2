/*
 * Holds a zero DEFAULT constant. The static block reads the clock once at class load and keeps no
 * result.
 */
package unnamed;

public abstract class StartupDefaults {
    public static final int DEFAULT = 0;

    static {
        System.currentTimeMillis();
    }
}
