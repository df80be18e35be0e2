/*
 * Holds one shared SecondKind instance, built from byte 7, as the default type.
 */
package unnamed;

public abstract class TypeConstants {
    public static final SecondKind DEFAULT_TYPE = new SecondKind((byte) 7);
}
