/*
 * Mutable holder of one boolean flag, false until set.
 */
package unnamed;

public final class Toggle {
    public boolean enabled;
}
