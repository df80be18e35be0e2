/*
 * Holds one shared Defaults instance, built with byte 0 at class initialisation.
 */
package unnamed;

public final class DefaultsHolder {

    public static final Defaults instance = new Defaults((byte) 0);
}
