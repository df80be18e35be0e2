package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads string arrays kept in JSON objects.
 */
public final class Base642 {
    private Base642() {
    }

    /** The strings of the array under key, or null when there is none. */
    public static String[] parseStringArray(JSONObject obj, String key) {
        JSONArray array = obj.optJSONArray(key);
        if (array == null) {
            return null;
        }
        String[] out = new String[array.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = array.optString(i, null);
        }
        return out;
    }
}
