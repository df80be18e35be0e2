/*
 * Holder with final fields for a parsed configuration record. The JsonName annotation on each
 * field maps it to a JSON key, and equals, hashCode and toString all cover the same four fields.
 * The list passed to the constructor is stored as given, so later changes to that list show
 * through this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParentCommonConfig {

  @JsonName("nofill_urls")
  public final List<String> noFillUrls;

  @JsonName("refresh_interval")
  public final long refreshIntervalInSeconds;

  @JsonName("gws_query_id")
  public final String gwsQueryId;

  @JsonName("response_info_extras")
  public final ResponseExtras responseInfoExtras;

  public ParentCommonConfig(ArrayList<String> noFillSet,
                            long refreshInterval,
                            String gwsQueryId,
                            ResponseExtras extras) {
    this.noFillUrls = noFillSet;
    this.refreshIntervalInSeconds = refreshInterval;
    this.gwsQueryId = gwsQueryId;
    this.responseInfoExtras = extras;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ParentCommonConfig)) {
      return false;
    }
    ParentCommonConfig other = (ParentCommonConfig) o;
    if (!ObjectUtils.areEqual(noFillUrls, other.noFillUrls)) {
      return false;
    }
    if (refreshIntervalInSeconds != other.refreshIntervalInSeconds) {
      return false;
    }
    if (!ObjectUtils.areEqual(gwsQueryId, other.gwsQueryId)) {
      return false;
    }
    if (!ObjectUtils.areEqual(responseInfoExtras, other.responseInfoExtras)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Chains the fields into one hash. The list hash times 31 is mixed with the interval, then
    // with the query id, and the extras' values hash is added last. Both noFillUrls and
    // responseInfoExtras must be non-null here, or this throws NullPointerException.
    int hash = HashUtils.mixLong(noFillUrls.hashCode() * 31, refreshIntervalInSeconds, 31);
    int hash1 = ThemeUtils.mixString(gwsQueryId, hash);
    return responseInfoExtras.values.hashCode() + hash1;
  }

  @Override
  public final String toString() {
    List list = noFillUrls;
    long interval = refreshIntervalInSeconds;
    String queryId = gwsQueryId;
    ResponseExtras extras = responseInfoExtras;
    return "ParentCommonConfig(noFillUrls=" + list + ", refreshIntervalInSeconds=" + interval + "" + queryId
        + ", responseInfoExtras=" + extras + ")";
  }
}
