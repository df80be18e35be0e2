package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map of a map field of a generated message (DeviceInfoMessage, EntryMapMessage). EMPTY is the
 * shared empty map, made immutable, so a message takes a mutableCopy before it changes the map.
 */
public final class MapFieldLite extends LinkedHashMap<Object, Object> {
    public static final MapFieldLite EMPTY;

    static {
        EMPTY = new MapFieldLite();
        EMPTY.mutable = false;
    }

    public boolean mutable = true;

    public MapFieldLite() {
    }

    private MapFieldLite(Map<Object, Object> map) {
        super(map);
    }

    public final MapFieldLite mutableCopy() {
        return isEmpty() ? new MapFieldLite() : new MapFieldLite(this);
    }
}
