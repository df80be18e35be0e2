/*
 * Holds one shared DefaultInstance in the static INSTANCE field. The class declares no other state
 * or behaviour.
 */
package unnamed;

public final class DefaultInstance {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
