/*
 * Holds a single flag that decides equality and the hash; toString adds a fixed SDK label.
 */
package unnamed;

public final class GetTopicsRequest2 {

  public final boolean shouldRecordObservation;

  public GetTopicsRequest2(boolean shouldRecordObservation) {
    this.shouldRecordObservation = shouldRecordObservation;
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so the hashes are -1244116825 and
    // -1244116819.
    return Boolean.hashCode(shouldRecordObservation) - 1244118056;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof GetTopicsRequest2)) return false;
    GetTopicsRequest2 other = (GetTopicsRequest2) obj;
    return shouldRecordObservation == other.shouldRecordObservation;
  }

  @Override
  public String toString() {
    return "GetTopicsRequest: adsSdkName=com.google.android.libraries.ads.mobile.sdk, shouldRecordObservation="
        + shouldRecordObservation;
  }
}
