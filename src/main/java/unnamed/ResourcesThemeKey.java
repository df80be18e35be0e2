/*
 * Pairs a Resources object with a theme so that the pair compares and hashes as one value, with
 * equals and hashCode built from the same two fields.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

/** Key of ColorStateListCache: a Resources object together with the theme it was read under. */
public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourcesThemeKey)) return false;
        ResourcesThemeKey other = (ResourcesThemeKey) o;
        // resources must be non-null here, since equals is called on it; theme may be null on
        // either side.
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
