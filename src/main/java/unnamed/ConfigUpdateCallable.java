/*
 * Finishes an automatic config fetch. It checks whether the fetched template is new enough and, if
 * so, which parameter keys differ from the activated config. It is built with the store, the fetch
 * result, the activated-config task, a target template version and a fetch reason, and runs as a
 * continuation once those are done. A failure of either input becomes a failed task, a stale
 * template makes the store retry, and otherwise the keys are diffed. Every path returns a task,
 * completed with null unless it failed.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUpdateCallable implements JsonTask {
    public final ConfigStore store;
    public final ConfigResult primaryResult;
    public final Task secondaryResult;
    public final long targetVersion;
    public final int fetchReason;

    public ConfigUpdateCallable(ConfigStore configStore, ConfigResult configResult, Task task, long j, int i) {
        this.store = configStore;
        this.primaryResult = configResult;
        this.secondaryResult = task;
        this.targetVersion = j;
        this.fetchReason = i;
    }

    @Override
    public final Object execute(Task task) throws JSONException {
        ConfigStore configStore = this.store;
        ConfigResult configResult = this.primaryResult;
        Task activatedTask = this.secondaryResult;
        long version = this.targetVersion;
        int i = this.fetchReason;
        if (!configResult.isSuccessful()) {
            return MiscUtils.failedTask(new ProcessingException("Failed to auto-fetch config update.", configResult.getException()));
        }
        if (!activatedTask.isSuccessful()) {
            return MiscUtils.failedTask(new ProcessingException("Failed to get activated config for auto-fetch", activatedTask.getException()));
        }
        TaggedValue taggedValue = (TaggedValue) configResult.getResult();
        ConfigValues activated = (ConfigValues) activatedTask.getResult();
        ConfigValues fetched = taggedValue.payload;
        // A payload is fresh when its templateVersion reaches the target: for example, 4 against a
        // target of 5 is stale and calls retryFetch(fetchReason, 5). Without a payload, code 1
        // counts as new.
        boolean isNew = fetched != null ? fetched.templateVersion >= version : taggedValue.code == 1;
        if (!isNew) {
            configStore.retryFetch(i, version);
            return MiscUtils.forResult(null);
        }
        // A result that counts as new but carries no payload leaves nothing to compare.
        if (taggedValue.payload == null) {
            return MiscUtils.forResult(null);
        }
        // A missing activated config is diffed as an empty one, so every fetched key ends up
        // changed.
        if (activated == null) {
            activated = ConfigValues.newBuilder().build();
        }
        ConfigValues latest = taggedValue.payload;
        JSONObject activatedMetadata = activated.metadataJson;
        JSONObject latestContainer = latest.containerJson;
        JSONObject latestConfigs = latest.configsJson;
        JSONObject latestMetadata = latest.metadataJson;
        // Parsed afresh from the container's JSON text, so removing unchanged keys below leaves
        // latest untouched. Whatever keys survive are added to changedKeys after the loop.
        JSONObject remainingConfigs = ConfigValues.fromJson(new JSONObject(latestContainer.toString())).configsJson;
        HashMap activatedProperties = activated.getParameterProperties();
        HashMap latestProperties = latest.getParameterProperties();
        HashMap activatedExtras = activated.getMetadataMap();
        HashMap latestExtras = latest.getMetadataMap();
        HashSet changedKeys = new HashSet<>();
        JSONObject activatedConfigs = activated.configsJson;
        // An activated key counts as changed when it vanished from the fetched configs, or differs
        // in value, metadata presence or metadata text, parameter properties, or metadata-map
        // entry. Otherwise it is dropped from remainingConfigs. Example: activated {a:1, b:2} and
        // fetched {a:1, c:3} mark b here, drop a, and leave {c:3}.
        Iterator<String> it = activatedConfigs.keys();
        while (it.hasNext()) {
            String next = it.next();
            if (!latestConfigs.has(next)) {
                changedKeys.add(next);
            } else if (!activatedConfigs.get(next).equals(latestConfigs.get(next))) {
                changedKeys.add(next);
            } else if ((activatedMetadata.has(next) && !latestMetadata.has(next)) || (!activatedMetadata.has(next) && latestMetadata.has(next))) {
                changedKeys.add(next);
            } else if (activatedMetadata.has(next) && latestMetadata.has(next) && !activatedMetadata.getJSONObject(next).toString().equals(latestMetadata.getJSONObject(next).toString())) {
                changedKeys.add(next);
            } else if (activatedProperties.containsKey(next) != latestProperties.containsKey(next)) {
                changedKeys.add(next);
            } else if (activatedProperties.containsKey(next) && latestProperties.containsKey(next) && !((Map) activatedProperties.get(next)).equals(latestProperties.get(next))) {
                changedKeys.add(next);
            } else if (activatedExtras.containsKey(next) != latestExtras.containsKey(next)) {
                changedKeys.add(next);
            } else if (latestExtras.containsKey(next) && activatedExtras.containsKey(next) && !((JSONObject) latestExtras.get(next)).toString().equals(((JSONObject) activatedExtras.get(next)).toString())) {
                changedKeys.add(next);
            } else {
                remainingConfigs.remove(next);
            }
        }
        // Adds the keys found only in the fetch, plus changed keys already in the set, which the
        // HashSet dedupes. The example above ends with {b, c}.
        Iterator<String> remainingKeys = remainingConfigs.keys();
        while (remainingKeys.hasNext()) {
            changedKeys.add((String) remainingKeys.next());
        }
        // No differing key means nothing further to do.
        if (changedKeys.isEmpty()) {
            return MiscUtils.forResult(null);
        }
        // Listeners are walked while holding the store's monitor.
        synchronized (configStore) {
            Iterator<ConfigListener> it2 = ((LinkedHashSet) configStore.listeners).iterator();
            while (it2.hasNext()) {
                it2.next().getClass();
            }
        }
        return MiscUtils.forResult(null);
    }
}
