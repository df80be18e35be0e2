/*
 * Holds preference values keyed by DataStoreKey in insertion order, with a guard flag that makes
 * set and remove throw when it is true. Byte arrays are copied on the way in and out, so callers
 * never share the stored array. Sets are copied into unmodifiable sets when stored. mutableCopy
 * and frozenCopy both build a new map from asMap and differ only in the guard: false allows edits
 * and true blocks them. equals and hashCode compare byte arrays by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PreferenceMap {
    public final LinkedHashMap map;
    /**
     * When true, checkMutable throws, so set and remove fail. The constructor stores its boolean
     * argument here exactly as given.
     */
    public final AtomicBoolean guard;

    public PreferenceMap(LinkedHashMap preferencesMap, boolean allowMutation) {
        this.map = preferencesMap;
        this.guard = new AtomicBoolean(allowMutation);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PreferenceMap other)) {
            return false;
        } else if (other.map == this.map) {
            return true;
        } else if (other.map.size() != this.map.size()) {
            return false;
        } else if (other.map.isEmpty()) {
            return true;
        } else {
            Set entries = other.map.entrySet();
            for (Object entry : entries) {
                Object otherValue = this.map.get(((Map.Entry) entry).getKey());
                boolean isEqual;
                // A key that is missing here, or mapped to null, counts as a mismatch. Byte arrays
                // compare by content, so {1,2} equals a separate {1,2} array where Objects.equals
                // would compare identity.
                if (otherValue != null) {
                    Object value = ((Map.Entry) entry).getValue();
                    if (value instanceof byte[]) {
                        if (otherValue instanceof byte[]) {
                            isEqual = Arrays.equals((byte[]) value, (byte[]) otherValue);
                        } else {
                            isEqual = false;
                        }
                    } else {
                        isEqual = Objects.equals(value, otherValue);
                    }
                } else {
                    isEqual = false;
                }

                if (!isEqual) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        Set entries = this.map.entrySet();
        for (Object entry : entries) {
            // Summing the per-value hashes makes the result independent of order. Keys are left
            // out, but equal maps still give equal sums. Byte arrays hash by content to stay
            // consistent with equals.
            result += ((Map.Entry) entry).getValue() instanceof byte[] ? Arrays.hashCode((byte[]) ((Map.Entry) entry).getValue()) : ((Map.Entry) entry).getValue().hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        // Each entry goes on its own line, indented two spaces, between lines holding only the
        // braces, with entries separated by a comma and newline.
        return AppListUtils.joinToString((Iterable) this.map.entrySet(), ",\n", "{\n", "\n}", 0, (Function1<Map.Entry, String>) entry -> "  " + entry.getKey() + " = " + entry.getValue(), 24);
    }

    public final PreferenceMap mutableCopy() {
        Map current = this.asMap();
        return new PreferenceMap(new LinkedHashMap(current), false);
    }

    public final void set(DataStoreKey key, Object value) {
        this.checkMutable();
        // A null value removes the key instead of being stored. Sets and byte arrays are copied,
        // so later changes to the caller's object don't reach the stored value.
        if (value == null) {
            this.remove(key);
        } else if (value instanceof Set) {
            Set copy = AppListUtils.copySet((Iterable) ((Set) value));
            this.map.put(key, Collections.unmodifiableSet(copy));
        } else if (value instanceof byte[]) {
            byte[] array = (byte[]) value;
            this.map.put(key, Arrays.copyOf(array, array.length));
        } else {
            this.map.put(key, value);
        }
    }

    public final Object get(DataStoreKey key) {
        Object stored = this.map.get(key);
        if (stored instanceof byte[]) {
            byte[] array = (byte[]) stored;
            return Arrays.copyOf(array, array.length);
        }
        return stored;
    }

    public final void checkMutable() {
        if (!this.guard.get()) {
            return;
        }
        StateErrors.throwIllegalState("Do mutate preferences once returned to DataStore.");
    }

    public final void remove(DataStoreKey key) {
        this.checkMutable();
        this.map.remove(key);
    }

    public final PreferenceMap frozenCopy() {
        Map current = this.asMap();
        return new PreferenceMap(new LinkedHashMap(current), true);
    }

    /**
     * Builds a new LinkedHashMap sized from the entry count, with a capacity of at least 16, so
     * insertion order is kept. Byte arrays are copied and the result is wrapped as unmodifiable.
     * Other values, including stored sets, are shared rather than copied.
     */
    public final Map asMap() {
        Map result = this.map;
        Iterable iterable = (Iterable) result.entrySet();
        int capacity = MathUtils.capacityFor(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        LinkedHashMap<Object, Object> linkedHashMap = new LinkedHashMap<>(Math.max(capacity, 16));
        for (Object element : iterable) {
            Pair2 pair;
            Object entryValue = ((Map.Entry<?, ?>) element).getValue();
            if (entryValue instanceof byte[]) {
                byte[] array = (byte[]) entryValue;
                pair = new Pair2(((Map.Entry<?, ?>) element).getKey(), Arrays.copyOf(array, array.length));
            } else {
                pair = new Pair2(((Map.Entry<?, ?>) element).getKey(), ((Map.Entry<?, ?>) element).getValue());
            }

            Object value = pair.second;
            linkedHashMap.put(pair.first, value);
        }
        return Collections.unmodifiableMap(linkedHashMap);
    }

    public PreferenceMap(boolean allowMutation) {
        this(new LinkedHashMap(), allowMutation);
    }
}
