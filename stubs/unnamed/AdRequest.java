package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's ad request (a library that no registry serves): the ad unit and the
 * targeting parts the app's callers pass. No ad ever loads here (the SDK stays uninitialized), so
 * the parts are only held.
 */
public final class AdRequest {
    public final String adUnitId;
    public final Set keywords;
    public final String contentUrl;
    public final Map customTargeting;
    public final Bundle networkExtras;
    public final Set categoryExclusions;
    public final Set neighboringContentUrls;
    public final Map extras;
    public final String requestAgent;

    public AdRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle networkExtras,
            Set categoryExclusions, Set neighboringContentUrls, Map extras, String requestAgent) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting;
        this.networkExtras = networkExtras;
        this.categoryExclusions = categoryExclusions;
        this.neighboringContentUrls = neighboringContentUrls;
        this.extras = extras;
        this.requestAgent = requestAgent;
    }
}
