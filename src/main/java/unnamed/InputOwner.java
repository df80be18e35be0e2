package unnamed;

/**
 * The owner an InputState is made for; InputState only keeps it (nothing in the tree asks more of
 * it).
 */
public interface InputOwner {
}
