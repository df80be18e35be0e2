/*
 * ZERO is assigned in a static block, so it is not a compile-time constant.
 */
package unnamed;

public final class ProtoDefaults extends ActionResult {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
