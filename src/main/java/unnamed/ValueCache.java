package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/** Int values by string key, in the order first put (the value comes first in the setters). */
public final class ValueCache {
    public final LinkedHashMap<String, Integer> values = new LinkedHashMap<>();

    public ValueCache(Object unused) {
    }

    /** Sets key to value. */
    public void update(int value, String key) {
        values.put(key, value);
    }

    /** The position of key in put order, or -1 when it has no value. */
    public int indexOf(String key) {
        int i = 0;
        for (String k : values.keySet()) {
            if (k.equals(key)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** Calls block with each key and its value (an Integer). */
    public void forEach(Function2 block) {
        for (Map.Entry<String, Integer> entry : values.entrySet()) {
            block.invoke(entry.getKey(), entry.getValue());
        }
    }
}
