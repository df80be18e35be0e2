package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Reads a theme attribute.
 */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    /** The attribute's boolean value in the theme, or defaultValue when it is not a boolean there. */
    public static boolean resolveBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
