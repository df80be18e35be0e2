/*
 * A Gson-mapped pair of optional network readings. Both fields start null, and a field stays null
 * when its JSON key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class NetworkSignals {

  @SerializedName("active_network_state")
  public Integer activeNetworkState = null;

  @SerializedName("active_network_metered")
  public Boolean activeNetworkMetered = null;

  /**
   * flags is ignored; both constructors leave the fields null.
   */
  public NetworkSignals(int flags) {}

  public NetworkSignals() {
    this(0);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NetworkSignals)) {
      return false;
    }
    NetworkSignals other = (NetworkSignals) o;
    // areEqual is used because either field may be null.
    if (!ObjectChecks.areEqual(activeNetworkState, other.activeNetworkState)) {
      return false;
    }
    if (!ObjectChecks.areEqual(activeNetworkMetered, other.activeNetworkMetered)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The state hash is multiplied by 31 and the metered hash added, with null counting as 0:
    // state 2 and metered true give 2 * 31 + 1231 = 1293.
    int result = (activeNetworkState == null ? 0 : activeNetworkState.hashCode()) * 31;
    return result + (activeNetworkMetered != null ? activeNetworkMetered.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "NetworkSignals(activeNetworkState=" + activeNetworkState
        + ", isActiveNetworkMetered=" + activeNetworkMetered + ")";
  }
}
