package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's built ad request (a library that no registry serves): the builder's
 * parts and its load listeners. No request is ever sent here (a banner load with it loads no ad),
 * so the parts are only held.
 */
public final class AdRequestData implements BannerAdRequest {
    public final String adUnitId;
    public final Set keywords;
    public final String contentUrl;
    public final Map customTargeting;
    public final Bundle networkExtras;
    public final Set categoryExclusions;
    public final Set neighboringContentUrls;
    public final Map extras;
    public final String requestAgent;
    public final AdLoadListener adListener;
    public final List adListeners;
    public final SessionInfo sessionInfo;
    public final boolean preload;

    public AdRequestData(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle networkExtras,
            Set categoryExclusions, Set neighboringContentUrls, Map extras, String requestAgent,
            AdLoadListener adListener, List adListeners, SessionInfo sessionInfo, boolean preload) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting;
        this.networkExtras = networkExtras;
        this.categoryExclusions = categoryExclusions;
        this.neighboringContentUrls = neighboringContentUrls;
        this.extras = extras;
        this.requestAgent = requestAgent;
        this.adListener = adListener;
        this.adListeners = adListeners;
        this.sessionInfo = sessionInfo;
        this.preload = preload;
    }
}
