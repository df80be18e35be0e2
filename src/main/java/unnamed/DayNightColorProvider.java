/*
 * Holds two color values and returns the night one or the day one, depending on whether the
 * context's configuration is in night mode. Equality compares both values with
 * ColorValue.areEqual, the hash combines both, and toString prints both through the color helpers.
 */
package unnamed;

import android.content.Context;

public final class DayNightColorProvider implements DurationProvider {
    public final long dayColor;
    public final long nightColor;

    public DayNightColorProvider(long j, long j2) {
        this.dayColor = j;
        this.nightColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayNightColorProvider)) {
            return false;
        }
        DayNightColorProvider dayNightColorProvider = (DayNightColorProvider) obj;
        // Both colors must match, and the day color is checked first, so a day mismatch returns
        // false without looking at night.
        if (!ColorValue.areEqual(this.dayColor, dayNightColorProvider.dayColor)) {
            return false;
        }
        if (ColorValue.areEqual(this.nightColor, dayNightColorProvider.nightColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int seed = ColorValue.HASH_BASE;
        // The result is day*31 + night, so swapping the two values normally changes the hash, as
        // equals would also tell them apart.
        return Long.hashCode(this.nightColor) + (Long.hashCode(this.dayColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbA = new StringBuilder("DayNightColorProvider(day=");
        MethodToRun.appendColor(this.dayColor, ", night=", sbA);
        sbA.append((Object) ColorValue.describe(this.nightColor));
        sbA.append(')');
        return sbA.toString();
    }

    @Override
    public final long getDuration(Context context) {
        // UI_MODE_NIGHT_YES
        if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
            return this.nightColor;
        }
        // Only a masked uiMode of 32 selects night, so UI_MODE_NIGHT_NO (16) and
        // UI_MODE_NIGHT_UNDEFINED (0) both return the day value.
        return this.dayColor;
    }
}
