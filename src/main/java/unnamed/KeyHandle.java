package unnamed;

import java.util.Set;
import java.util.UUID;

public final class KeyHandle extends WorkSpecRequest {
    public KeyHandle(UUID uuid, WorkSpecData state, Set tags) {
        super(uuid, state, tags);
    }
}
