/*
 * WorkRequest subclass that adds nothing; it forwards the id, the work spec and the tag set.
 */
package unnamed;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class KeyHandle extends WorkRequest {
    public KeyHandle(UUID uuid, WorkSpec state, Set tags) {
        super(uuid, state, tags);
    }
}
