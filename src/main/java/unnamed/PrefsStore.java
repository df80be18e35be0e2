package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * Typed access to the app's default preferences. Values are written as (value, key), read as
 * (key, default, class, type); while no handler is set, reads give the default and writes are
 * dropped.
 */
public final class PrefsStore {
    public static NativeSharedPreferencesHandler handler;

    private PrefsStore() {
    }

    /**
     * Opens the default preference file; the application calls this once at start.
     */
    public static void init(Context context) {
        handler = new NativeSharedPreferencesHandler(context);
    }

    public static Object get(String key, Object defaultValue, KClass<?> valueClass, KType valueType) {
        final NativeSharedPreferencesHandler h = handler;
        if (h == null) {
            return defaultValue;
        }
        final SharedPreferences prefs = h.prefs;
        final Class<?> cls = JvmClassMappingKt.getJavaObjectType(valueClass);
        if (cls == Boolean.class) {
            return prefs.getBoolean(key, defaultValue != null && (Boolean) defaultValue);
        }
        if (cls == Integer.class) {
            return prefs.getInt(key, defaultValue == null ? 0 : (Integer) defaultValue);
        }
        if (cls == Long.class) {
            return prefs.getLong(key, defaultValue == null ? 0L : (Long) defaultValue);
        }
        if (cls == Float.class) {
            return prefs.getFloat(key, defaultValue == null ? 0f : (Float) defaultValue);
        }
        if (cls == String.class) {
            return prefs.getString(key, (String) defaultValue);
        }
        if (Set.class.isAssignableFrom(cls)) {
            //noinspection unchecked
            return prefs.getStringSet(key, (Set<String>) defaultValue);
        }
        throw new IllegalArgumentException("unsupported preference type " + valueType + " for " + key);
    }

    public static Object getValue(String key, Object defaultValue, KClass<?> valueClass, KType valueType) {
        return get(key, defaultValue, valueClass, valueType);
    }

    /** The same read with the type before the class, as AppScanTask calls it. */
    public static Object getValue(String key, Object defaultValue, KType valueType, KClass<?> valueClass) {
        return get(key, defaultValue, valueClass, valueType);
    }

    public static Object read(String key, Object defaultValue, KClass<?> valueClass, KType valueType) {
        return get(key, defaultValue, valueClass, valueType);
    }

    /**
     * The preference as a flow of its values, starting with the current one.
     */
    public static PrefFlow observe(String key, Object defaultValue, KClass<?> valueClass, KType valueType) {
        return new PrefFlow(key, defaultValue, valueClass, valueType);
    }

    /**
     * Stores value under key and applies at once; a null value removes the key.
     */
    public static void put(Object value, String key) {
        final NativeSharedPreferencesHandler h = handler;
        if (h == null) {
            return;
        }
        final SharedPreferences.Editor editor = h.prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Set) {
            //noinspection unchecked
            editor.putStringSet(key, (Set<String>) value);
        } else {
            throw new IllegalArgumentException("unsupported preference value " + value.getClass().getName() + " for " + key);
        }
        EditorUtils.apply(editor);
    }

    public static void putValue(Object value, String key) {
        put(value, key);
    }

    public static void setValue(Object value, String key) {
        put(value, key);
    }

    public static void savePreference(Object value, String key) {
        put(value, key);
    }

    public static void putLong(long value, String key) {
        put(value, key);
    }

    public static void putBoolean(boolean value, String key) {
        put(value, key);
    }

    public static void setBoolean(boolean value, String key) {
        put(value, key);
    }
}
