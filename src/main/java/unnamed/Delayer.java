package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * R8 merged statics of several helpers into this class (and FlagGatedEmojiHelper extends it);
 * it holds the members its compiled callers use.
 */
public class Delayer {

    /**
     * Runs the coroutine block in the caller's coroutine, as a child scope, and answers its result
     * or the suspension marker. flags is the call's trailing argument (a default-argument mask);
     * what it selects is held nowhere in the tree.
     */
    public static Object delay(Function2 block, Continuation continuation, int flags) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /**
     * The clear-cache widgets' restore (the twin of AppHelpers.updateWidgets for the freeze-apps
     * widgets): the state stored in "widget_clear_cache" under each old id moves to the new id at
     * the same index, and an old id that is not among the new ids loses its keys. All old values
     * are read before any is written, since a new id may equal an old one.
     */
    public static void prepare(Context context, int[] oldIds, int[] newIds) {
        // the keys WidgetCacheState.save writes for one widget
        final String[] suffixes = {"id", "nw", "nh", "xw", "xh", "gid", "lc", "tt", "pn"};
        final SharedPreferences prefs = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE);
        final Map<String, ?> stored = prefs.getAll();
        final SharedPreferences.Editor editor = prefs.edit();
        for (int oldId : oldIds) {
            if (!ArrayUtils.contains(newIds, oldId)) {
                for (String suffix : suffixes) {
                    editor.remove(IntMixer.join(oldId, suffix));
                }
            }
        }
        // A put after a remove of the same key wins, so a new id equal to a removed old one keeps its state.
        for (int i = 0; i < oldIds.length; i++) {
            for (String suffix : suffixes) {
                final Object value = stored.get(IntMixer.join(oldIds[i], suffix));
                final String key = IntMixer.join(newIds[i], suffix);
                if ("id".equals(suffix)) {
                    editor.putInt(key, newIds[i]);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Set) {
                    editor.putStringSet(key, (Set<String>) value);
                }
            }
        }
        editor.commit();
    }
}
