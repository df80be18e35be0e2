/*
 * Reads single theme attributes from a Context as drawables, booleans, dimensions or colors. Most
 * readers go through obtainThemedAttributes, which writes the attribute id into the shared
 * one-element tempIndex array and calls TintTypedArray while holding the lock on that array. The
 * typed array it returns has to be recycled, and each reader does that in a finally block.
 * Failures end in null or the caller's fallback, never in an exception. The class also holds a
 * lazily computed dynamic-color flag and picks the themed context of an activity's action bar.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.color.MaterialColors;

public abstract class ThemeAttrUtils {
    /**
     * Used as the attrs argument for every lookup. It is only written and read while synchronized
     * on itself, so concurrent callers can't overwrite each other's attribute id.
     */
    public static final int[] tempIndex = new int[1];
    // Whether the device offers the system (dynamic) colours of Android 12 and later, asked once:
    // the "sys_colors" setting counts only then.
    public static final LazyDelegate lazyFlag = new LazyDelegate(() -> DynamicColors.isDynamicColorAvailable());

    /**
     * A missing or unreadable attribute falls back to true, so in that case the method returns
     * false.
     */
    public static final boolean isThemeFlagOff(Context ctx) {
        return !getThemeBoolean(2130969379, ctx, true);
    }

    /**
     * Returns null when the attributes can't be obtained or when loading the drawable throws.
     */
    public static final Drawable getThemeDrawable(Context ctx, int res) {
        Drawable drawable;
        Drawable drawable2 = null;
        TintTypedArray attrs = obtainThemedAttributes(ctx, res);
        if (attrs != null) {
            try {
                // Index 0 is the only attribute requested, because tempIndex has one slot.
                drawable2 = attrs.getDrawable(0);
            } catch (Exception ignored) {
            } finally {
                attrs.recycle();
            }
            drawable = drawable2;
        } else {
            drawable = null;
        }
        return drawable;
    }

    public static final int getThemeInt(Context ctx, int res, int columns) {
        // Unlike the other readers, this one asks MaterialColors directly and returns columns when
        // the color doesn't resolve.
        Integer resolved = MaterialColors.getColorOrNull(ctx, res);
        return resolved != null ? resolved : columns;
    }

    /**
     * Note the argument order: the attribute id comes before the context. isThemeFlagOff relies on
     * this order.
     */
    public static final boolean getThemeBoolean(int themeAttr, Context context, boolean fallback) {
        boolean result;
        TintTypedArray attrs = obtainThemedAttributes(context, themeAttr);
        if (attrs != null) {
            try {
                // getWrappedTypeArray exposes the platform TypedArray, and its getBoolean supplies
                // fallback when the attribute has no value.
                result = attrs.getWrappedTypeArray().getBoolean(0, fallback);
            } catch (Exception ignored) {
                result = fallback;
            } finally {
                attrs.recycle();
            }
        } else {
            result = fallback;
        }
        return result;
    }

    /**
     * The BaseAdWindow argument is used only as the Context to read the theme from.
     */
    public static float getThemeDimension(BaseAdWindow activity, int res, float columns) {
        float dimension;
        TintTypedArray attrs = obtainThemedAttributes(activity, res);
        if (attrs != null) {
            try {
                dimension = attrs.getWrappedTypeArray().getDimension(0, columns);
            } catch (Exception ignored) {
                dimension = columns;
            } finally {
                attrs.recycle();
            }
        } else {
            dimension = columns;
        }
        return dimension;
    }

    public static TintTypedArray obtainThemedAttributes(Context context, int i) {
        TintTypedArray obtainAttributes;
        synchronized (tempIndex) {
            // Any context that is not an Application or one of the two ContextThemeWrapper
            // classes, for example a Service, is replaced by its application context before
            // styling.
            if (!(context instanceof Application)
                    && !(context instanceof ContextThemeWrapper)
                    && !(context instanceof androidx.appcompat.view.ContextThemeWrapper)) {
                context = context.getApplicationContext();
            }

            int[] indices = tempIndex;
            indices[0] = i;
            try {
                // With a null AttributeSet, the value comes only from the context's theme.
                obtainAttributes = TintTypedArray.obtainStyledAttributes(context, null, indices);
            } catch (Exception e) {
                // Returning from inside the synchronized block still releases the lock on
                // tempIndex.
                return null;
            }
        }
        return obtainAttributes;
    }

    /** One theme attribute in the kind-13 attribute holder (MultiPurposeHolder), as SystemCompat reads it; null when it can't be read. */
    public static MultiPurposeHolder obtainAttribute(Context context, int attr) {
        synchronized (tempIndex) {
            if (!(context instanceof Application)
                    && !(context instanceof ContextThemeWrapper)
                    && !(context instanceof androidx.appcompat.view.ContextThemeWrapper)) {
                context = context.getApplicationContext();
            }
            int[] indices = tempIndex;
            indices[0] = attr;
            try {
                // The holder is returned as obtained, and this method does not recycle it.
                return MultiPurposeHolder.obtainStyled(context, null, indices);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static final boolean isLazyFlagSet() {
        return ((Boolean) lazyFlag.getValue()).booleanValue();
    }

    /**
     * The support action bar's themed context is preferred. The platform bar is checked only when
     * there is no support bar at all. If the chosen bar gives a null context, or no bar exists,
     * the activity itself is returned.
     */
    public static final Context getActionBarContext(com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd activity) {
        androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            Context supportContext = supportActionBar.getThemedContext();
            if (supportContext != null) {
                return supportContext;
            }
        } else {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                Context ctx = actionBar.getThemedContext();
                if (ctx != null) {
                    return ctx;
                }
            }
        }
        return activity;
    }

}
