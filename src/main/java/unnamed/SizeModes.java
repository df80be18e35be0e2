/*
 * Five distinct singleton instances of SizeModes, told apart only by identity; the class adds no
 * members to SizeModeBase.
 */
package unnamed;

public final class SizeModes extends SizeModeBase {
    public static final SizeModes MODE_1 = new SizeModes();
    public static final SizeModes MODE_2 = new SizeModes();
    public static final SizeModes MODE_3 = new SizeModes();
    public static final SizeModes MODE_4 = new SizeModes();
    public static final SizeModes MODE_5 = new SizeModes();
}
