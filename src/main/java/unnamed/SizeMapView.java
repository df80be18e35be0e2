package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The java.util.Map view over a SizeMap's entries: reads and writes go to the SizeMap.
 */
public final class SizeMapView extends AbstractMap<String, String> {
    public final SizeMap sizeMap;

    public SizeMapView(SizeMap sizeMap) {
        this.sizeMap = sizeMap;
    }

    @Override
    public String put(String key, String value) {
        return sizeMap.entries.put(key, value);
    }

    @Override
    public String get(Object key) {
        return sizeMap.entries.get(key);
    }

    @Override
    public String remove(Object key) {
        return sizeMap.entries.remove(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return sizeMap.entries.containsKey(key);
    }

    @Override
    public void clear() {
        sizeMap.entries.clear();
    }

    @Override
    public Set<Map.Entry<String, String>> entrySet() {
        return sizeMap.entries.entrySet();
    }
}
