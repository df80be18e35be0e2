package unnamed;

/**
 * Default of the UTF-8 helpers; no other value is held anywhere in the app.
 */
public final class Utf8Defaults {
    public static final int VALUE = 0;

    private Utf8Defaults() {
    }
}
