/*
 * Static JSON helpers: parseJson reads text into a Gson element tree, isValidUtf16 checks
 * surrogate pairing in a string, and the two array methods store and read string lists in org.json
 * objects.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.StringReader;

public abstract class JsonUtils {
    public static final TypeAdapter<JsonElement> elementAdapter = TypeAdapters.JSON_ELEMENT;

    public static JsonElement parseJson(String json) throws IOException {
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            // LEGACY_STRICT accepts a little more than strict JSON; a NumberFormatException raised
            // while reading numbers is rethrown as IOException, so callers catch one type.
            reader.setStrictness(Strictness.LEGACY_STRICT);
            return elementAdapter.read(reader);
        } catch (NumberFormatException e) {
            throw new IOException(e);
        }
    }

    /**
     * Walks the chars once: a high surrogate must be followed by a low one and both are then
     * skipped, so a lone low surrogate, or a high surrogate as the last char, returns false.
     */
    public static boolean isValidUtf16(String s) {
        int len = s.length();
        int i = 0;
        int count = len;
        while (i != count) {
            int current = i + 1;
            char ch1 = s.charAt(i);

            if (!Character.isSurrogate(ch1)) {
                i = current;
                continue;
            }

            if (Character.isLowSurrogate(ch1) || current == count || !Character.isLowSurrogate(s.charAt(current))) {
                return false;
            }

            i = current + 1;
        }
        return true;
    }

    /**
     * Stores the strings as a JSON array under name, replacing any earlier value; null values
     * remove name.
     */
    public static void putStringArray(JSONObject json, String name, String[] values) throws JSONException {
        if (values == null) {
            json.remove(name);
            return;
        }
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        json.put(name, array);
    }

    /**
     * Reads the JSON array under name back as strings; null when name holds no array.
     */
    public static String[] getStringArray(JSONObject json, String name) {
        JSONArray array = json.optJSONArray(name);
        if (array == null) {
            return null;
        }
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            // optString gives each element as a string, so non-string entries are converted rather
            // than dropped.
            values[i] = array.optString(i);
        }
        return values;
    }
}
