/*
 * Session record holding details, a background time and a per-process data map. It has a
 * serialization constructor driven by a presence bitmask, a masked copy helper, and equals,
 * hashCode and toString built from the three fields.
 */
package unnamed;

import java.util.Map;

public final class SessionData {
    public static final Companion Companion = new Companion();
    /**
     * One slot per field in declaration order; the first two are null and only the map slot holds
     * a serializer from ArrayUtils.createListSerializer.
     */
    public static final LazyHolder[] childSerializers = {null, null, ArrayUtils.createListSerializer(2, new SerializerProvider(2))};

    public final SessionDetails sessionDetails;
    public final BackgroundTime backgroundTime;
    public final Map processDataMap;

    /**
     * Bit 0 of i marks sessionDetails as present, bit 1 backgroundTime and bit 2 the map, and an
     * absent optional field becomes null; for example, i = 5 keeps sessionDetails and the map and
     * leaves backgroundTime null.
     */
    public SessionData(int i, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map map) {
        // sessionDetails is required: without bit 0 the missing field is reported and, failing
        // that, throw null ends the call with a NullPointerException, so the constructor never
        // completes.
        if ((i & 1) == 0) {
            ThemeUtils.throwMissingFields(i, 1, Descriptor.DESCRIPTOR.getDescriptor());
            throw null;
        }
        this.sessionDetails = sessionDetails;
        if ((i & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = backgroundTime;
        }
        if ((i & 4) == 0) {
            this.processDataMap = null;
        } else {
            this.processDataMap = map;
        }
    }

    /**
     * A set bit in mask keeps the existing field and ignores the argument, and a clear bit takes
     * the argument; for example, mask = 6 replaces only sessionDetails.
     */
    public static SessionData copy(SessionData sessionData, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map map, int mask) {
        SessionDetails newSessionDetails = (mask & 1) != 0 ? sessionData.sessionDetails : sessionDetails;
        BackgroundTime newBackgroundTime = (mask & 2) != 0 ? sessionData.backgroundTime : backgroundTime;
        Map newProcessDataMap = (mask & 4) != 0 ? sessionData.processDataMap : map;
        return new SessionData(newSessionDetails, newBackgroundTime, newProcessDataMap);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionData)) {
            return false;
        }
        SessionData sessionData = (SessionData) obj;
        if (!CommonUtils.equalsNullSafe(this.sessionDetails, sessionData.sessionDetails)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.backgroundTime, sessionData.backgroundTime)) {
            return false;
        }
        return CommonUtils.equalsNullSafe(this.processDataMap, sessionData.processDataMap);
    }

    public int hashCode() {
        // Combines the three field hashes with multiplier 31 and counts a null backgroundTime or
        // map as 0. backgroundTime contributes only Long.hashCode of its time.
        int hashCode = this.sessionDetails.hashCode() * 31;
        BackgroundTime backgroundTime = this.backgroundTime;
        int m = (hashCode + (backgroundTime == null ? 0 : Long.hashCode(backgroundTime.time))) * 31;
        int hashCode2 = this.processDataMap == null ? 0 : this.processDataMap.hashCode();
        return m + hashCode2;
    }

    public String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + ((Object) this.backgroundTime) + ", processDataMap=" + ((Object) this.processDataMap) + ')';
    }

    /**
     * Direct constructor used by copy; it takes each field as given, with no presence check.
     */
    public SessionData(SessionDetails sessionDetails, BackgroundTime backgroundTime, Map map) {
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = map;
    }

}
