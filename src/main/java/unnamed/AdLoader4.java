/*
 * Caches one ad and merges overlapping requests for it. requestAd runs its checks in order (host
 * availability, policy, an in-flight or ready state, requestTime, rate limit, freshness), and only
 * when all pass does it queue the callback and launch an AdLoadTask tagged with a new request id.
 * notifyCallbacks reports one outcome to every queued callback and empties the queue. destroy
 * increments requestCounter, so the id handed to an earlier task no longer matches, then clears
 * the cache and fails the waiting callers. takeCachedAd hands the ad over once and clears it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdLoader4 implements AdLoader {

    public final AppOpenAdController host;
    public boolean loading;
    public boolean ready;
    public long requestTime;
    /**
     * Incremented on every load and on destroy, so the current value identifies the newest load.
     */
    public int requestCounter;
    public ads_mobile_sdk.nl cachedAd;
    public long timestamp;
    /**
     * Holds AdRequestCallback instances waiting for the current load; it is emptied by
     * notifyCallbacks.
     */
    public final ArrayList callbacks;

    public AdLoader4(final AppOpenAdController host) {
        this.host = host;
        callbacks = new ArrayList();
    }

    @Override
    public void destroy() {
        ++requestCounter;
        cachedAd = null;
        timestamp = 0L;
        loading = false;
        ready = false;
        // Waiting callers get false, so none of them is left without an answer after destroy.
        notifyCallbacks(false);
    }

    @Override
    public void requestAd(final AdRequestCallback cb) {
        CoreApplication app = CoreApplication.instance;
        CoreApplication instance = ActivityChecker.currentApp();
        // check if app is available
        final AppOpenAdController adc = this.host;
        if (adc.isAvailable() == false) {
            cb.onLoadFinished(false);
            return;
        }

        // check if ad loading is allowed
        if (AdPolicy.isAllowed() == false) {
            cb.onLoadFinished(false);
            return;
        }

        // A load is already pending or finished, so the caller joins the queue instead of starting
        // a second load.
        if (ready || loading) {
            callbacks.add(cb);
            return;
        }

        // Any nonzero requestTime refuses the request outright; this method never resets it.
        if (requestTime != 0) {
            cb.onLoadFinished(false);
            return;
        }

        // check rate limit
        if (adc.isRateLimited()) {
            cb.onLoadFinished(false);
            return;
        }

        // early exit here if ad is already available
        if (hasFreshAd()) {
            cb.onLoadFinished(true);
            return;
        }

        // schedule new load if no ad is cached
        callbacks.add(cb);
        loading = true;
        // Pre-increment: the first load gets id 1, and a load started after one destroy gets id 3.
        int requestId = ++requestCounter;

        AdManagerBase.launch(new AdLoadTask(this, requestId, instance, adc));
    }

    @Override
    public ads_mobile_sdk.nl takeCachedAd() {
        ads_mobile_sdk.nl ad = cachedAd;
        if (ad != null) {
            cachedAd = null;
            timestamp = 0L;
        }
        return ad;
    }

    @Override
    public boolean hasFreshAd() {
        // a cached ad stays fresh for four hours
        long now = System.currentTimeMillis() - 14400000L;
        if (cachedAd != null && timestamp > now) {
            return true;
        }
        return false;
    }

    @Override
    public void removeCallback(final AdRequestCallback adl) {
        callbacks.remove(adl);
        return;
    }

    public void notifyCallbacks(final boolean hasAd) {
        ArrayList cbs = callbacks;
        if (cbs.isEmpty() == false) {
            List pending = ListPopper.copyOf(cbs);
            // The queue is cleared before any callback runs, so a callback that calls requestAd
            // again queues itself for the next notification.
            cbs.clear();
            for (AdRequestCallback adl : (List<AdRequestCallback>) pending) {
                adl.onLoadFinished(hasAd);
            }
        }
        return;
    }

    @Override
    public void requestRefresh() {
        final AppOpenAdController adc = this.host;
        if (adc.shouldRefresh) {
            // The refresh is skipped entirely unless the host's shouldRefresh flag is set.
            adc.getLoader().load(new AdRefreshRequest());
        }
    }

}
