package unnamed;

/**
 * The in-process (greedy) scheduler's default; its value is held nowhere in the tree, so it is 0.
 */
public final class GreedyConstants {
    public static final int DEFAULT = 0;

    private GreedyConstants() {
    }
}
