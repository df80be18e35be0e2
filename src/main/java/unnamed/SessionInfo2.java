/*
 * An immutable record of one session: its IDs, index, timestamp, collection status and
 * installation credentials. equals compares every field, and hashCode chains them with factor-31
 * mixing.
 */
package unnamed;

public final class SessionInfo2 {
  public final String sessionId;
  public final String firstSessionId;
  public final int sessionIndex;
  public final long eventTimestampUs;
  public final arp dataCollectionStatus;
  public final String firebaseInstallationId;
  public final String firebaseAuthenticationToken;

  public SessionInfo2(
      String sessionId,
      String firstSessionId,
      int sessionIndex,
      long eventTimestampUs,
      arp dataCollectionStatus,
      String firebaseInstallationId,
      String firebaseAuthenticationToken) {
    this.sessionId = sessionId;
    this.firstSessionId = firstSessionId;
    this.sessionIndex = sessionIndex;
    this.eventTimestampUs = eventTimestampUs;
    this.dataCollectionStatus = dataCollectionStatus;
    this.firebaseInstallationId = firebaseInstallationId;
    this.firebaseAuthenticationToken = firebaseAuthenticationToken;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof SessionInfo2) {
        SessionInfo2 other = (SessionInfo2) o;
        // The IDs and the token are compared through areEqual, which allows null;
        // dataCollectionStatus and firebaseInstallationId are compared with equals, so both must
        // be non-null on this instance.
        if (ObjectChecks.areEqual(sessionId, other.sessionId)
            && ObjectChecks.areEqual(firstSessionId, other.firstSessionId)
            && sessionIndex == other.sessionIndex
            && eventTimestampUs == other.eventTimestampUs
            && dataCollectionStatus.equals(other.dataCollectionStatus)
            && firebaseInstallationId.equals(other.firebaseInstallationId)
            && ObjectChecks.areEqual(firebaseAuthenticationToken, other.firebaseAuthenticationToken)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // hashCode calls sessionId, dataCollectionStatus and firebaseAuthenticationToken directly, so
    // a null in any of them throws a NullPointerException here.
    int hash = HashCodes.mixString(sessionId.hashCode() * 31, firstSessionId, 31);
    // The running hash takes sessionIndex and then eventTimestampUs in order; swapping the steps
    // would give different hashes.
    int withTimestamp = LongHashes.mixLong(HashCodes.mixInt(sessionIndex, hash, 31), eventTimestampUs, 31);
    int withInstallation =
        HashCodes.mixString((dataCollectionStatus.hashCode() + withTimestamp) * 31, firebaseInstallationId, 31);
    // The token's hash is added last, without a further multiply by 31.
    return firebaseAuthenticationToken.hashCode() + withInstallation;
  }

  @Override
  public final String toString() {
    return "SessionInfo(sessionId=" + sessionId + ", firstSessionId=" + firstSessionId
        + ", sessionIndex=" + sessionIndex + ", eventTimestampUs=" + eventTimestampUs
        + ", dataCollectionStatus=" + dataCollectionStatus
        + ", firebaseInstallationId=" + firebaseInstallationId
        + ", firebaseAuthenticationToken=" + firebaseAuthenticationToken + ")";
  }
}
