package unnamed;

import androidx.window.layout.util.DensityCompatHelper;

/**
 * The window options used when a caller gives none: the platform's density for this API level.
 */
public final class WindowDefaults {
    public static final WindowOptions OPTIONS = new WindowOptions(DensityCompatHelper.Companion.getInstance());

    private WindowDefaults() {
    }
}
