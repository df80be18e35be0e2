/*
 * Pairs a tint ColorStateList with the Configuration and theme hash it was built under; all are
 * fixed at construction.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeConfigSnapshot
{
    public final Configuration configuration;
    public final int themeHash;
    public final ColorStateList tint;
    
    public ThemeConfigSnapshot(final ColorStateList tint, final Configuration configuration, final Resources.Theme theme) {
        this.tint = tint;
        this.configuration = configuration;
        int hashCode;
        // A null theme gives hash 0, so it matches any theme whose hashCode is also 0.
        if (theme == null) {
            hashCode = 0;
        }
        else {
            hashCode = theme.hashCode();
        }
        this.themeHash = hashCode;
    }
}
