/*
 * Exposes one shared AppTaskHelper, built once with argument 9.
 */
package unnamed;

public final class ConstantHolder {
    public static final AppTaskHelper DEFAULT_POOL = new AppTaskHelper(9);
}
