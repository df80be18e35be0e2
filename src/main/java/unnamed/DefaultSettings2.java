/*
 * Gives every implementer an inherited constant default mode, Mode.DEFAULT.
 */
package unnamed;

public interface DefaultSettings2 {

    Mode defaultMode = Mode.DEFAULT;
}
