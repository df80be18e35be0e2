package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map of a map field of a generated message (DeviceInfoMessage, EntryMapMessage). EMPTY is the
 * shared empty map, made immutable, so a message takes a mutableCopy before it changes the map.
 */
public final class ByteString2 extends LinkedHashMap<Object, Object> {
    public static final ByteString2 EMPTY;

    static {
        EMPTY = new ByteString2();
        EMPTY.mutable = false;
    }

    public boolean mutable = true;

    public ByteString2() {
    }

    private ByteString2(Map<Object, Object> map) {
        super(map);
    }

    public final ByteString2 mutableCopy() {
        return isEmpty() ? new ByteString2() : new ByteString2(this);
    }
}
