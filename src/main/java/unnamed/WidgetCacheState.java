/*
 * Holds one widget's settings and stores them in the private "widget_clear_cache" preferences.
 * Each key is built by IntMixer.join from widgetId and a short suffix. save writes the nine keys
 * id, nw, nh, xw, xh, gid, lc, tt and pn, and clearPrefs removes the same nine. Both methods make
 * their edits while holding LOCK and commit after releasing it. widgetId must be set before either
 * call, because every key depends on it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;
import java.util.Set;

public final class WidgetCacheState {
    // Guards edits to the widget cache preferences.
    public static final StringBuffer LOCK;

    /**
     * Stored as a string set under the "pn" key.
     */
    public final Set packageNames;

    public int widgetId;

    public int width;

    public int height;

    public int maxWidth;

    public int maxHeight;

    public boolean loadComplete;

    public String title;

    public long groupId;
    static {
        LOCK = new StringBuffer(32);
    }

    public WidgetCacheState() {
        this.packageNames = BdiFactory.create().newSet();
        this.widgetId = 0;
        this.width = 0;
        this.height = 0;
        this.maxWidth = 0;
        this.maxHeight = 0;
        // The constructor's defaults are a group id of -1, loadComplete true and a title read from
        // a string resource through the app context.
        this.groupId = -1L;
        this.loadComplete = true;
        Random random = RandomHolder.RANDOM;
        this.title = MiscUtils.getAppContext().getString(2131886342);
    }

    public static final void clearPrefs(WidgetCacheState state, Context context) {
        int i = state.widgetId;
        // The editor is obtained outside the lock; only the key edits themselves are synchronized.
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE).edit();
        synchronized (LOCK) {
            editor.remove(IntMixer.join(i, "id"));
            editor.remove(IntMixer.join(i, "nw"));
            editor.remove(IntMixer.join(i, "nh"));
            editor.remove(IntMixer.join(i, "xw"));
            editor.remove(IntMixer.join(i, "xh"));
            editor.remove(IntMixer.join(i, "gid"));
            editor.remove(IntMixer.join(i, "lc"));
            editor.remove(IntMixer.join(i, "tt"));
            editor.remove(IntMixer.join(i, "pn"));
        }
        // Writes the removals synchronously. The boolean result of commit is not checked.
        editor.commit();
    }

    /**
     * Removes the stored keys of this deleted widget (the clear-cache widget's onDeleted cleanup,
     * IdsCleanupCoroutine kind 0, calls it under this name).
     */
    public final void update(Context context) {
        clearPrefs(this, context);
    }

    public final void save(Context context) {
        int i = this.widgetId;
        SharedPreferences.Editor editor = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE).edit();
        synchronized (LOCK) {
            // The widget id is stored as its own value as well as being part of every key.
            editor.putInt(IntMixer.join(i, "id"), i);
            editor.putInt(IntMixer.join(i, "nw"), this.width);
            editor.putInt(IntMixer.join(i, "nh"), this.height);
            editor.putInt(IntMixer.join(i, "xw"), this.maxWidth);
            editor.putInt(IntMixer.join(i, "xh"), this.maxHeight);
            editor.putLong(IntMixer.join(i, "gid"), this.groupId);
            editor.putBoolean(IntMixer.join(i, "lc"), this.loadComplete);
            editor.putString(IntMixer.join(i, "tt"), this.title);
            editor.putStringSet(IntMixer.join(i, "pn"), this.packageNames);
        }
        editor.commit();
    }
}
