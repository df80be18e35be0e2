/*
 * Two static hooks with empty bodies; calling them has no effect.
 */
package unnamed;

public abstract class Placeholders {

    public static void initialize() {
    }

    public static void release() {
    }

}
