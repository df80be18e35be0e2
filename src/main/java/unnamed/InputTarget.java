package unnamed;

/**
 * The target an InputState holds while a code point sequence is pending; InputState only keeps it
 * (nothing in the tree asks more of it).
 */
public interface InputTarget {
}
