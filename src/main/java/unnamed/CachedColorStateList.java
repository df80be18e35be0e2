package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/** A cached colour list with the configuration and theme hash (0 without a theme) it was inflated under. */
public final class CachedColorStateList {
    public final ColorStateList tint;
    public final Configuration configuration;
    public final int themeHash;

    public CachedColorStateList(ColorStateList tint, Configuration configuration, Resources.Theme theme) {
        this.tint = tint;
        this.configuration = configuration;
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
