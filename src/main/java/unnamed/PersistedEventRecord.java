/*
 * Immutable value holding a stored event with its numeric id and transport context, whose
 * equality, hash and text are all built from those three fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEventRecord {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEventRecord(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEventRecord) {
            PersistedEventRecord other = (PersistedEventRecord) o;
            return id == other.id && transportContext.equals(other.transportContext) && event.equals(other.event);
        }
        return false;
    }

    /**
     * Folds the id's high and low 32 bits together with XOR, then mixes in each field by XOR and
     * multiplication by 1000003, wrapping on int overflow. For id 5 the fold is 5, and 5 ^ 1000003
     * is 1000006 before the first multiply. Equal records get equal hashes because the same three
     * fields are used as in equals.
     */
    @Override
    public final int hashCode() {
        long value = this.id;
        int hashCode = ((int)(value ^ value >>> 32) ^ 1_000_003) * 1_000_003;
        hashCode = (hashCode ^ transportContext.hashCode()) * 1_000_003;
        hashCode = event.hashCode() ^ hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersistedEvent{id=");
        sb.append(id);
        sb.append(", transportContext=");
        sb.append(transportContext);
        sb.append(", event=");
        sb.append(event);
        sb.append("}");
        return sb.toString();
    }
}
