/*
 * Single shared instance of a HolderBase subclass adding no members.
 */
package unnamed;

public final class NoOpHolder extends HolderBase {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
