package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's base ad request builder (a library that no registry serves): the ad
 * unit and the targeting parts a request carries (keywords, content url, custom targeting, network
 * extras, category exclusions, neighboring content urls, extras, request agent), which the app's
 * subclasses hand to their built request. No request is ever sent here, so the parts are only held.
 */
public abstract class BaseAdRequestBuilder {
    public final String adUnitId;
    public final Set keywords = new HashSet();
    public String requestTag;
    public final Map requestFlags = new HashMap();
    public final Bundle extras = new Bundle();
    public final Set targeting = new HashSet();
    public final Set exclusions = new HashSet();
    public final Map settings = new HashMap();
    public String requestAgent;

    public BaseAdRequestBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Adds the network extras to those the request carries. */
    public final BaseAdRequestBuilder addExtras(Bundle extras) {
        this.extras.putAll(extras);
        return getThis();
    }

    public abstract BaseAdRequestBuilder getThis();
}
