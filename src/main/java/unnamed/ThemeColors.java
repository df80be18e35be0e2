package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The colours of the composed screens, packed as PackedColor longs: primary, accent and the
 * colour of content drawn on surfaces. A screen provides its own through LOCAL; without one the
 * defaults below apply (the app's primary colour #3F51B5, which also serves as accent, and black
 * on surfaces).
 */
public final class ThemeColors {
    public static final ThemeColors DEFAULT = new ThemeColors(0xFF3F51B5L << 32, 0xFF3F51B5L << 32, 0xFF000000L << 32);

    public static final ProvidableCompositionLocal<ThemeColors> LOCAL = CompositionLocalKt.staticCompositionLocalOf(() -> DEFAULT);

    public final long primary;
    public final long accent;
    public final long onSurface;

    public ThemeColors(long primary, long accent, long onSurface) {
        this.primary = primary;
        this.accent = accent;
        this.onSurface = onSurface;
    }

    /**
     * The tint of icons in a view-based window: the theme's colorControlNormal, or the on-surface
     * default when the theme has none.
     */
    public static int getTintColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorControlNormal, value, true)) {
            return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        }
        return (int) (DEFAULT.onSurface >>> 32);
    }

    /** The colours in effect where composer is composing. */
    public static ThemeColors current(Composer composer) {
        return composer.consume(LOCAL);
    }
}
