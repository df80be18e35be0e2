package unnamed;

/**
 * What the display cutout lookup falls back to when reflection fails: no cutout (the lookup
 * returns null). Only its instance is read.
 */
public final class DisplayFallback {
    public static final DisplayFallback INSTANCE = new DisplayFallback();

    private DisplayFallback() {
    }
}
