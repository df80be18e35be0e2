package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Keeps the packages of the last root cache-clearing batch, each with its error ("" when it
 * went well), in the app's preferences.
 */
public final class CacheMapSaver {
    private CacheMapSaver() {
    }

    public static void save(Map<String, String> visited) {
        SharedPreferences.Editor editor = BaseApplication.getInstance()
                .getSharedPreferences("root_cache_map", Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<String, String> entry : visited.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
