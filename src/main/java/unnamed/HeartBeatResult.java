/*
 * Immutable value pairing a non-null user agent with a list of used dates; equality, hashing and
 * the string form are derived from both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    /**
     * A null user agent always ends in a NullPointerException; usedDates is stored unchecked and
     * must be non-null for equals and hashCode.
     */
    public HeartBeatResult(String str, ArrayList arrayList) {
        if (str != null) {
            this.userAgent = str;
            this.usedDates = arrayList;
            return;
        }
        NoSuchElements.throwNullPointer("Null userAgent");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof HeartBeatResult)) {
            HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
            return this.userAgent.equals(heartBeatResult.userAgent) && this.usedDates.equals(heartBeatResult.usedDates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the 1000003 multiplier, so two results hash alike only when
        // the agent and the list hashes combine the same way.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
