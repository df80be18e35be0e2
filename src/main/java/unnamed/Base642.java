package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads string arrays kept in JSON objects and Base64 text, and collects the output of a command.
 */
public final class Base642 {
    private Base642() {
    }

    /** The bytes of a Base64 text (the default alphabet, line breaks allowed). */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }

    /**
     * Runs the command line cmd and collects its output, one trimmed line an entry; null when it
     * cannot be run.
     */
    public static java.util.ArrayList<String> collect(String[] cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            java.util.ArrayList<String> lines = new java.util.ArrayList<>();
            try (java.io.BufferedReader reader = new java.io.BufferedReader(
                    new java.io.InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line.trim());
                }
            }
            process.waitFor();
            return lines;
        } catch (Exception e) {
            return null;
        }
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
