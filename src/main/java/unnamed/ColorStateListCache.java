package unnamed;

import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/** Shared state of WindowCompat.loadCachedColorStateList: colour lists per (Resources, Theme), then per resource id. */
public final class ColorStateListCache {
    public static final Object cacheLock = new Object();
    public static final WeakHashMap<ResourcesThemeKey, SparseArray<CachedColorStateList>> cache = new WeakHashMap<>(0);
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();
}
