package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * One SharedPreferences editor per preferences file name, opened on the given context as needed.
 */
public final class PreferenceEditors {
    public final Context context;
    public final HashMap editors = new HashMap();

    public PreferenceEditors(Context context) {
        this.context = context;
    }
}
