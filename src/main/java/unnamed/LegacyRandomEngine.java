package unnamed;

import java.util.Random;

/** The engine below SDK 34: one java.util.Random per thread. */
public final class LegacyRandomEngine extends RandomBase {
    public final ThreadLocal<Random> perThread = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    @Override
    public Random random() {
        return perThread.get();
    }
}
