/*
 * Plain mutable holder for a visible flag, a count and an enabled flag.
 */
package unnamed;

public final class ToggleState extends GeneratedBase {

    public boolean visible;
    public int count;
    public boolean enabled;
}
