package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Every TypedHolder3 made by its default one-byte constructor (a lock and its map), in order of making. */
public final class InstanceRegistry {
    public static final List<Object> ALL = new CopyOnWriteArrayList<>();

    private InstanceRegistry() {
    }
}
