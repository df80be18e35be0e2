/*
 * Shares one BitValue built from 0, created when the class loads.
 */
package unnamed;

public final class ZeroBitHolder {
    public static final BitValue ZERO = new BitValue(0);
}
