package unnamed;

import androidx.work.Data;

import org.json.JSONObject;

/**
 * The tag that carries a work request's input data: ":ind:" followed by the data as a JSON
 * object, so a later run can read the settings of work already enqueued.
 */
public final class DataTags {
    public static final String PREFIX = ":ind:";

    private DataTags() {
    }

    public static String fromData(Data data) {
        return PREFIX + new JSONObject(data.getKeyValueMap());
    }

    public static String tagFor(Data data) {
        return fromData(data);
    }

    public static String toTag(Data data) {
        return fromData(data);
    }
}
