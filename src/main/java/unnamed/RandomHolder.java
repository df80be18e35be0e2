package unnamed;

import java.util.Random;

/**
 * The application under another name, between BaseApplication and MainApplication (the app's start
 * task, AppCacheContinuation kind 7, takes it as its context), with the app's shared random number
 * source (BaseApplication's).
 */
public abstract class RandomHolder extends BaseApplication {
    public static final Random random = BaseApplication.random;
    public static final Random RANDOM = random;
    public static final Random shared = random;
    public static final Random sharedRandom = random;

    protected RandomHolder(Class<?> mainActivityClass) {
        super(mainActivityClass);
    }
}
