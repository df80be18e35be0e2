package unnamed;

import android.app.ActionBar;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

public abstract class ThemeAttrs2 {
    public static final int[] tempIndex = new int[1];
    public static final LazyDelegate lazyFlag = new LazyDelegate(new SerializerArgs(16));

    public static final boolean isThemeFlagOff(Context ctx) {
        return !getThemeBoolean(2130969379, ctx, true);
    }

    public static final Drawable getThemeDrawable(Context ctx, int res) {
        Drawable drawable;
        Drawable drawable2 = null;
        MultiPurposeHolder attrs = obtainThemedAttributes(ctx, res);
        if (attrs != null) {
            try {
                drawable2 = attrs.getDrawableAttr(0);
            } catch (Exception ignored) {
            } finally {
                attrs.recycleAttributes();
            }
            drawable = drawable2;
        } else {
            drawable = null;
        }
        return drawable;
    }

    public static final int getThemeInt(Context ctx, int res, int columns) {
        Integer resolved = UiUtils.resolveColorOrNull(ctx, res);
        return resolved != null ? resolved : columns;
    }

    public static final boolean getThemeBoolean(int themeAttr, Context context, boolean fallback) {
        boolean result;
        MultiPurposeHolder attrs = obtainThemedAttributes(context, themeAttr);
        if (attrs != null) {
            try {
                result = ((TypedArray) attrs.lock).getBoolean(0, fallback);
            } catch (Exception ignored) {
                result = fallback;
            } finally {
                attrs.recycleAttributes();
            }
        } else {
            result = fallback;
        }
        return result;
    }

    public static float getThemeDimension(BaseAdWindow activity, int res, float columns) {
        float dimension;
        MultiPurposeHolder attrs = obtainThemedAttributes(activity, res);
        if (attrs != null) {
            try {
                dimension = ((TypedArray) attrs.lock).getDimension(0, columns);
            } catch (Exception ignored) {
                dimension = columns;
            } finally {
                attrs.recycleAttributes();
            }
        } else {
            dimension = columns;
        }
        return dimension;
    }

    public static MultiPurposeHolder obtainThemedAttributes(Context context, int i) {
        MultiPurposeHolder obtainAttributes;
        synchronized (tempIndex) {
            if (!(context instanceof Application)
                    && !(context instanceof ContextThemeWrapper)
                    && !(context instanceof ThemedContextWrapper)) {
                context = context.getApplicationContext();
            }

            int[] indices = tempIndex;
            indices[0] = i;
            try {
                obtainAttributes = MultiPurposeHolder.obtainAttributes(context, null, indices);
            } catch (Exception e) {
                return null;
            }
        }
        return obtainAttributes;
    }

    public static final boolean isLazyFlagSet() {
        return ((Boolean) lazyFlag.getValue()).booleanValue();
    }

    public static final Context getActionBarContext(BaseAdWindow activity) {
        ActionBarCompat supportActionBar = activity.getSupportActionBar();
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
