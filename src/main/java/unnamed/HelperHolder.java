package unnamed;

/** A shared helper instance ViewUtils keeps; nothing in the tree calls on it. */
public final class HelperHolder {
}
