package unnamed;

/** The screen configuration Configs holds. */
public final class ScreenConfig {
}
