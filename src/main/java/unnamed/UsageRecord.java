/*
 * Holds usage data read from a JSONObject under the short keys "e", "c", "s" and "f", with key
 * kept outside the JSON. toJson writes the same four keys back, so parsing its output restores
 * label, count, start and finish.
 */
package unnamed;

import org.json.JSONObject;

public final class UsageRecord {

    public final String key;
    public String label;
    public final long count;
    public long startTime;
    public long finishTime;

    public UsageRecord(JSONObject json, String key) {
        this.key = key;
        this.label = "";
        this.label = json.optString("e");
        // Missing numeric keys become 0.
        this.count = json.optLong("c", 0L);
        this.startTime = json.optLong("s", 0L);
        this.finishTime = json.optLong("f", 0L);
    }

    public final JSONObject toJson() {
        // Any exception from put leaves through rethrow unchanged, so this method declares no
        // checked exception.
        try {
            JSONObject json = new JSONObject();
            json.put("e", label);
            json.put("c", count);
            json.put("s", startTime);
            json.put("f", finishTime);
            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
