package unnamed;

import java.util.ArrayList;

/**
 * One batch of pointer inputs taken from a motion event: changes holds a PointerInput per pointer
 * (read by FlexibleWrapper.buildSnapshot).
 */
public final class PointerBatch {
    public final ArrayList changes;

    public PointerBatch(ArrayList changes) {
        this.changes = changes;
    }
}
