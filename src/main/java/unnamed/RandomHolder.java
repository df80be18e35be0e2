/*
 * Shares one java.util.Random across the app under four names; all four fields refer to the same
 * instance.
 */
package unnamed;

import java.util.Random;

/**
 * The app's shared random number source.
 */
public final class RandomHolder {
    public static final Random random = new Random();
    public static final Random RANDOM = random;
    public static final Random shared = random;
    public static final Random sharedRandom = random;

    private RandomHolder() {
    }
}
