/*
 * Groups 27 color roles into one immutable value: primary, secondary and tertiary with their
 * containers and on-colors, the error roles, the background and surface roles, outline, the
 * inverse roles and the widget background. Each role is a Glance ColorProvider assigned once in
 * the constructor and never reassigned. DEFAULT supplies a complete set backed by color resources.
 * equals, hashCode and toString all read the same 27 roles, which gives the class value semantics:
 * two bundles whose providers are pairwise equal compare as equal.
 */
package unnamed;

import androidx.glance.unit.ColorProvider;
import androidx.glance.unit.ResourceColorProvider;

/**
 * The class is final, so the exact-class test in equals never has to allow for subclasses.
 */
public final class ColorProviders {
    /**
     * Fields are declared alphabetically. The constructor, equals, hashCode and toString all use
     * role order instead: primary, onPrimary, primaryContainer and so on through widgetBackground.
     */
    public final ColorProvider background;
    public final ColorProvider error;
    public final ColorProvider errorContainer;
    public final ColorProvider inverseOnSurface;
    public final ColorProvider inversePrimary;
    public final ColorProvider inverseSurface;
    public final ColorProvider onBackground;
    public final ColorProvider onError;
    public final ColorProvider onErrorContainer;
    public final ColorProvider onPrimary;
    public final ColorProvider onPrimaryContainer;
    public final ColorProvider onSecondary;
    public final ColorProvider onSecondaryContainer;
    public final ColorProvider onSurface;
    public final ColorProvider onSurfaceVariant;
    public final ColorProvider onTertiary;
    public final ColorProvider onTertiaryContainer;
    public final ColorProvider outline;
    public final ColorProvider primary;
    public final ColorProvider primaryContainer;
    public final ColorProvider secondary;
    public final ColorProvider secondaryContainer;
    public final ColorProvider surface;
    public final ColorProvider surfaceVariant;
    public final ColorProvider tertiary;
    public final ColorProvider tertiaryContainer;
    public final ColorProvider widgetBackground;

    /**
     * Parameters follow role order, not field order, and are stored as given without checks.
     * Because equals and hashCode call methods on every field, each provider passed in must be
     * non-null.
     */
    public ColorProviders(ColorProvider primary, ColorProvider onPrimary, ColorProvider primaryContainer, ColorProvider onPrimaryContainer, ColorProvider secondary, ColorProvider onSecondary, ColorProvider secondaryContainer, ColorProvider onSecondaryContainer, ColorProvider tertiary, ColorProvider onTertiary, ColorProvider tertiaryContainer, ColorProvider onTertiaryContainer, ColorProvider error, ColorProvider errorContainer, ColorProvider onError, ColorProvider onErrorContainer, ColorProvider background, ColorProvider onBackground, ColorProvider surface, ColorProvider onSurface, ColorProvider surfaceVariant, ColorProvider onSurfaceVariant, ColorProvider outline, ColorProvider inverseOnSurface, ColorProvider inverseSurface, ColorProvider inversePrimary, ColorProvider widgetBackground) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.errorContainer = errorContainer;
        this.onError = onError;
        this.onErrorContainer = onErrorContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.inverseOnSurface = inverseOnSurface;
        this.inverseSurface = inverseSurface;
        this.inversePrimary = inversePrimary;
        this.widgetBackground = widgetBackground;
    }

    /**
     * Arguments are positional in the constructor's role order. The first resource id becomes
     * primary, the second onPrimary, and the last widgetBackground, so inserting or moving one id
     * shifts every later role. Each ResourceColorProvider keeps a resource id rather than a fixed
     * color, so the actual colors come from the app's resources.
     */
    public static final ColorProviders DEFAULT = new ColorProviders(new ResourceColorProvider(2131100118), new ResourceColorProvider(2131100108), new ResourceColorProvider(2131100119), new ResourceColorProvider(2131100109), new ResourceColorProvider(2131100121), new ResourceColorProvider(2131100110), new ResourceColorProvider(2131100122), new ResourceColorProvider(2131100111), new ResourceColorProvider(2131100126), new ResourceColorProvider(2131100115), new ResourceColorProvider(2131100127), new ResourceColorProvider(2131100116), new ResourceColorProvider(2131100103), new ResourceColorProvider(2131100104), new ResourceColorProvider(2131100106), new ResourceColorProvider(2131100107), new ResourceColorProvider(2131100102), new ResourceColorProvider(2131100105), new ResourceColorProvider(2131100123), new ResourceColorProvider(2131100112), new ResourceColorProvider(2131100125), new ResourceColorProvider(2131100114), new ResourceColorProvider(2131100117), new ResourceColorProvider(2131100113), new ResourceColorProvider(2131100124), new ResourceColorProvider(2131100120), new ResourceColorProvider(2131100128));

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The identity check skips the 27 field comparisons when an instance is compared with
        // itself.
        if (this == obj) {
            return true;
        }
        // Comparing runtime classes rejects null, since getClass().equals(null) is false. It also
        // rejects any object that is not exactly ColorProviders, before the cast below could fail.
        if (getClass().equals(obj != null ? obj.getClass() : null)) {
            ColorProviders colorProviders = (ColorProviders) obj;
            // All 27 roles must be equal, checked in role order, and the chain stops at the first
            // mismatch.
            return this.primary.equals(colorProviders.primary) && this.onPrimary.equals(colorProviders.onPrimary) && this.primaryContainer.equals(colorProviders.primaryContainer) && this.onPrimaryContainer.equals(colorProviders.onPrimaryContainer) && this.secondary.equals(colorProviders.secondary) && this.onSecondary.equals(colorProviders.onSecondary) && this.secondaryContainer.equals(colorProviders.secondaryContainer) && this.onSecondaryContainer.equals(colorProviders.onSecondaryContainer) && this.tertiary.equals(colorProviders.tertiary) && this.onTertiary.equals(colorProviders.onTertiary) && this.tertiaryContainer.equals(colorProviders.tertiaryContainer) && this.onTertiaryContainer.equals(colorProviders.onTertiaryContainer) && this.error.equals(colorProviders.error) && this.errorContainer.equals(colorProviders.errorContainer) && this.onError.equals(colorProviders.onError) && this.onErrorContainer.equals(colorProviders.onErrorContainer) && this.background.equals(colorProviders.background) && this.onBackground.equals(colorProviders.onBackground) && this.surface.equals(colorProviders.surface) && this.onSurface.equals(colorProviders.onSurface) && this.surfaceVariant.equals(colorProviders.surfaceVariant) && this.onSurfaceVariant.equals(colorProviders.onSurfaceVariant) && this.outline.equals(colorProviders.outline) && this.inverseOnSurface.equals(colorProviders.inverseOnSurface) && this.inverseSurface.equals(colorProviders.inverseSurface) && this.inversePrimary.equals(colorProviders.inversePrimary) && this.widgetBackground.equals(colorProviders.widgetBackground);
        }
        // Reached for null or for an object of any other class.
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is seeded with primary.hashCode() * 31. One MethodToRun.combineHash call is
        // then nested per role from onPrimary through inversePrimary, each with 31 as its last
        // argument, and widgetBackground.hashCode() is added at the end without further mixing. It
        // covers the same roles that equals compares, so adding a role means updating the
        // constructor, equals, hashCode and toString together.
        return this.widgetBackground.hashCode() + MethodToRun.combineHash(this.inversePrimary, MethodToRun.combineHash(this.inverseSurface, MethodToRun.combineHash(this.inverseOnSurface, MethodToRun.combineHash(this.outline, MethodToRun.combineHash(this.onSurfaceVariant, MethodToRun.combineHash(this.surfaceVariant, MethodToRun.combineHash(this.onSurface, MethodToRun.combineHash(this.surface, MethodToRun.combineHash(this.onBackground, MethodToRun.combineHash(this.background, MethodToRun.combineHash(this.onErrorContainer, MethodToRun.combineHash(this.onError, MethodToRun.combineHash(this.errorContainer, MethodToRun.combineHash(this.error, MethodToRun.combineHash(this.onTertiaryContainer, MethodToRun.combineHash(this.tertiaryContainer, MethodToRun.combineHash(this.onTertiary, MethodToRun.combineHash(this.tertiary, MethodToRun.combineHash(this.onSecondaryContainer, MethodToRun.combineHash(this.secondaryContainer, MethodToRun.combineHash(this.onSecondary, MethodToRun.combineHash(this.secondary, MethodToRun.combineHash(this.onPrimaryContainer, MethodToRun.combineHash(this.primaryContainer, MethodToRun.combineHash(this.onPrimary, this.primary.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints every role as name=value in role order, each through the provider's own toString.
        return "ColorProviders(primary=" + this.primary + ", onPrimary=" + this.onPrimary + ", primaryContainer=" + this.primaryContainer + ", onPrimaryContainer=" + this.onPrimaryContainer + ", secondary=" + this.secondary + ", onSecondary=" + this.onSecondary + ", secondaryContainer=" + this.secondaryContainer + ", onSecondaryContainer=" + this.onSecondaryContainer + ", tertiary=" + this.tertiary + ", onTertiary=" + this.onTertiary + ", tertiaryContainer=" + this.tertiaryContainer + ", onTertiaryContainer=" + this.onTertiaryContainer + ", error=" + this.error + ", errorContainer=" + this.errorContainer + ", onError=" + this.onError + ", onErrorContainer=" + this.onErrorContainer + ", background=" + this.background + ", onBackground=" + this.onBackground + ", surface=" + this.surface + ", onSurface=" + this.onSurface + ", surfaceVariant=" + this.surfaceVariant + ", onSurfaceVariant=" + this.onSurfaceVariant + ", outline=" + this.outline + ", inverseOnSurface=" + this.inverseOnSurface + ", inverseSurface=" + this.inverseSurface + ", inversePrimary=" + this.inversePrimary + ")widgetBackground=" + this.widgetBackground;
    }
}
