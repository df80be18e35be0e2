package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

// Builds an ad request for one ad unit.
public final class AdUnitRequest extends BaseAdRequestBuilder {

    public final AdLoadListener adListener;
    public final List adListeners;
    public SessionInfo sessionInfo;
    /** The banner size a banner request asks for (BannerLoader's form). */
    public BannerSize adSize;

    public AdUnitRequest(String adUnitId, AdLoadListener adListener) {
        super(adUnitId);
        final List listeners = Collections.singletonList(adListener);
        this.adListener = adListener;
        this.adListeners = listeners;
    }

    /** A banner request of that size; its load reports to the banner view's listener, not to one here. */
    public AdUnitRequest(String adUnitId, BannerSize adSize) {
        super(adUnitId);
        this.adListener = null;
        this.adListeners = Collections.emptyList();
        this.adSize = adSize;
    }

    public final AdRequestData buildRequest() {
        if (adUnitId != null) {
            Bundle bundle = extras;
            return new AdRequestData(adUnitId,
                    keywords,
                    requestTag,
                    requestFlags,
                    bundle,
                    targeting,
                    exclusions,
                    settings,
                    requestAgent,
                    adListener,
                    adListeners,
                    sessionInfo,
                    false);
        } else {
            Logger2.logError("Ad unit ID cannot be null.");
            return null;
        }
    }

    @Override
    public final BaseAdRequestBuilder getThis() {
        return this;
    }
}
