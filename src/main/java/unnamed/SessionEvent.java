/*
 * Immutable pair of session data and application info that describes a session-start event, with
 * value equality.
 */
package unnamed;

public final class SessionEvent {
    public final SessionInfo2 sessionData;
    public final AppInfo applicationInfo;

    public SessionEvent(SessionInfo2 sessionData, AppInfo applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        // The event type is fixed, so only the two fields decide equality.
        return this.sessionData.equals(sessionEvent.sessionData) && this.applicationInfo.equals(sessionEvent.applicationInfo);
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier hash: with type hash t, session hash s and app hash a, the
        // result is (t*31 + s)*31 + a.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (SessionEventType.SESSION_START.hashCode() * 31)) * 31);
    }

    public final String toString() {
        // The type always prints as SESSION_START.
        return "SessionEvent(eventType=" + SessionEventType.SESSION_START + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
