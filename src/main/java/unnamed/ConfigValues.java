package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fetched or activated set of config values: the values by key, when they were fetched, the
 * experiments, the metadata by key, the template version and the rollouts. The whole set is kept
 * as one JSON container, which is what is written to and read from the file.
 */
public final class ConfigValues {
    static final String CONFIGS_KEY = "configs_key";
    static final String FETCH_TIME_KEY = "fetch_time_key";
    static final String EXPERIMENTS_KEY = "abt_experiments_key";
    static final String METADATA_KEY = "personalization_metadata_key";
    static final String TEMPLATE_VERSION_KEY = "template_version_number_key";
    static final String ROLLOUTS_KEY = "rollout_metadata_key";

    public final JSONObject configsJson;
    public final Date fetchTime;
    public final JSONArray experiments;
    public final JSONObject metadataJson;
    public final long templateVersion;
    public final JSONArray rollouts;
    public final JSONObject containerJson;
    public final JSONObject config;

    public ConfigValues(JSONObject configsJson, Date fetchTime, JSONArray experiments, JSONObject metadataJson,
            long templateVersion, JSONArray rollouts) throws JSONException {
        JSONObject container = new JSONObject();
        container.put(CONFIGS_KEY, configsJson);
        container.put(FETCH_TIME_KEY, fetchTime.getTime());
        container.put(EXPERIMENTS_KEY, experiments);
        container.put(METADATA_KEY, metadataJson);
        container.put(TEMPLATE_VERSION_KEY, templateVersion);
        container.put(ROLLOUTS_KEY, rollouts);
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
        this.experiments = experiments;
        this.metadataJson = metadataJson;
        this.templateVersion = templateVersion;
        this.rollouts = rollouts;
        this.containerJson = container;
        this.config = container;
    }

    /**
     * A builder that starts empty: no values, fetched at time 0, template version 0.
     */
    public static ParsedResponse newBuilder() {
        ParsedResponse builder = new ParsedResponse();
        builder.root = new JSONObject();
        builder.date = new Date(0L);
        builder.events = new JSONArray();
        builder.metadata = new JSONObject();
        builder.timestamp = 0L;
        builder.extras = new JSONArray();
        return builder;
    }

    /**
     * Reads back a container written by this class; parts it lacks start empty.
     */
    public static ConfigValues fromJson(JSONObject container) throws JSONException {
        JSONObject metadata = container.optJSONObject(METADATA_KEY);
        JSONArray rollouts = container.optJSONArray(ROLLOUTS_KEY);
        return new ConfigValues(container.getJSONObject(CONFIGS_KEY), new Date(container.getLong(FETCH_TIME_KEY)),
                container.getJSONArray(EXPERIMENTS_KEY), metadata == null ? new JSONObject() : metadata,
                container.optLong(TEMPLATE_VERSION_KEY), rollouts == null ? new JSONArray() : rollouts);
    }

    /**
     * For each key that a rollout affects, the rollout ids mapped to their variant ids.
     */
    public final HashMap getParameterProperties() throws JSONException {
        HashMap<String, Map<String, String>> properties = new HashMap<>();
        for (int i = 0; i < rollouts.length(); i++) {
            JSONObject rollout = rollouts.getJSONObject(i);
            String rolloutId = rollout.getString("rolloutId");
            String variantId = rollout.getString("variantId");
            JSONArray keys = rollout.getJSONArray("affectedParameterKeys");
            for (int j = 0; j < keys.length(); j++) {
                String key = keys.getString(j);
                Map<String, String> byRollout = properties.get(key);
                if (byRollout == null) {
                    byRollout = new HashMap<>();
                    properties.put(key, byRollout);
                }
                byRollout.put(rolloutId, variantId);
            }
        }
        return properties;
    }
}
