package unnamed;

import android.content.Context;

/**
 * The labels of packages, kept by package name in the preference file "app_labels" so that they
 * are loaded from the package manager only once.
 */
public final class LabelCache {
    public static volatile LabelCache instance;

    public final PrefFile prefs;
    public PrefEditor editor;

    public LabelCache(Context context) {
        this.prefs = new PrefFile(context.getSharedPreferences("app_labels", Context.MODE_PRIVATE));
    }

    /** Writes the pending labels in the background. */
    public void save() {
        if (editor != null) {
            editor.save(false);
        }
    }
}
