package unnamed;

/**
 * Keys of per-widget preferences: the widget id followed by the field's short suffix.
 */
public final class IntMixer {

    private IntMixer() {
    }

    public static String join(int id, String suffix) {
        return id + suffix;
    }
}
