package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads string arrays kept in JSON objects, and Base64 text.
 */
public final class Base642 {
    private Base642() {
    }

    /** The bytes of a Base64 text (the default alphabet, line breaks allowed). */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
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
