package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

// Builds an ad request for one ad unit.
public final class AdUnitRequest extends BaseAdRequestBuilder {

    public final AdRequestListener adListener;
    public final List adListeners;
    public SessionInfo sessionInfo;

    public AdUnitRequest(String adUnitId, AdRequestListener adListener) {
        super(adUnitId);
        final List listeners = Collections.singletonList(adListener);
        this.adListener = adListener;
        this.adListeners = listeners;
    }

    public final AdRequestData buildRequest() {
        if (adUnitId != null) {
            Bundle bundle = extras;
            return new AdRequestData(adUnitId,
                    requestOptions,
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
            AdErrors.logError("Ad unit ID cannot be null.");
            return null;
        }
    }

    @Override
    public final RequestBuilder getThis() {
        return this;
    }
}
