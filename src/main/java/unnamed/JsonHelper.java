package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes string arrays into JSON objects.
 */
public final class JsonHelper {
    private JsonHelper() {
    }

    /** Puts the strings as an array under key; a null array leaves the key out. */
    public static void putStringArray(JSONObject obj, String key, String[] values) {
        if (values == null) {
            obj.remove(key);
            return;
        }
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        try {
            obj.put(key, array);
        } catch (JSONException e) {
            // a non-null key cannot fail
            throw new IllegalStateException(e);
        }
    }
}
