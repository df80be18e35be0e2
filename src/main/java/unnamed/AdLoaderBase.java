/*
 * Loads ads for a caller-given list of format codes one at a time and reports each outcome to a
 * weakly held AdViewPopulator. startLoading resets the cursor and calls loadNextItem, which acts
 * only on format 5 by calling requestLoad. requestLoad either serves a cached NativeAd through the
 * ready timer, retries later while another load runs, or records a new AdLoadRequest. onResult
 * delivers a loaded ad, and onAdLoaded moves to the next format and delivers null once none is
 * left. destroy withdraws the pending work and blocks any further callbacks.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public abstract class AdLoaderBase implements AdLoadCallback {
    /**
     * The reference is weak, so the loader does not keep the listener alive; destroy clears it and
     * sets it to null.
     */
    public WeakReference listenerRef;
    public ArrayList itemList;
    public AdLoadError pendingResponse;
    /**
     * Position of the next format in itemList. destroy moves it to the end so loadNextItem finds
     * nothing left.
     */
    public int listIndex;
    public boolean destroyed;
    public final int adFormat;
    public final Context appContext;
    public AdLoadRequest pendingRequest;
    /**
     * Class of the constructing context, passed to buildCacheKey together with appContext.
     */
    public final Class contextClass;
    public WeakReference viewRef;
    /**
     * cacheStore and timeoutTasks are created together by getOrCreateCache and stay null until
     * that runs.
     */
    public DisposableSubscription cacheStore;
    public AdLoadTimers timeoutTasks;

    public AdLoaderBase(Context context, boolean flag, int format, AdViewPopulator listener) {
        super();
        this.listenerRef = new WeakReference<>(listener);
        this.adFormat = format;
        this.destroyed = false;
        this.contextClass = context.getClass();
        // When the context has no application context, the app-wide context from ContextUtils is
        // used instead.
        if (context.getApplicationContext() == null) {
            CoreApplication app = CoreApplication.instance;
            this.appContext = ContextUtils.getApp();
        } else {
            this.appContext = context.getApplicationContext();
        }
    }

    public final void destroy() {
        AdLoadRequest pend = this.pendingRequest;
        if (pend != null) {
            // Drop the first queued task that still carries this request.
            synchronized (TaskDispatcher.lock) {
                // The scan holds TaskDispatcher.lock and walks the ring from head to tail. The
                // mask on the next index wraps only when the array length is a power of two; for
                // example, with length 16, index 15 goes to 0.
                TaskQueue queue = TaskDispatcher.queue;
                int idx = queue.head;
                int tail = queue.tail;
                while (idx != tail) {
                    if (idx == tail) {
                        throw new NoSuchElementException();
                    }
                    Object[] elements = queue.elements;
                    Object element = elements[idx];
                    // A changed tail or an empty slot means the queue changed during the scan, so
                    // the scan stops with ConcurrentModificationException.
                    if (queue.tail != tail || element == null) {
                        throw new ConcurrentModificationException();
                    }
                    int next = (idx + 1) & (elements.length - 1);
                    PendingTask task = (PendingTask) element;
                    if (!task.request.equals(pend)) {
                        idx = next;
                        continue;
                    }
                    // The matched task drops its request and host before it goes back to the pool.
                    task.request = null;
                    task.host = null;
                    PendingTask.POOL.release(task);
                    if (idx < 0) {
                        throw new IllegalStateException();
                    }
                    if (queue.removeAt(idx)) {
                        int length = queue.elements.length;
                    }
                    break;
                }
            }
            this.pendingRequest = null;
        }
        // timeoutTasks exists only after getOrCreateCache has run. Both timers are cancelled so
        // that no ready or retry task runs after destroy.
        AdLoadTimers tt = this.timeoutTasks;
        if (tt != null) {
            TaskScheduler qm = Schedulers.MAIN;
            qm.cancel((DelayedTask) tt.readyTask);
            qm.cancel((DelayedTask) tt.retryTask);
            ((WeakReference) tt.ownerRef).clear();
        }
        if (this.itemList != null) {
            this.listIndex = this.itemList.size();
        }
        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }
        if (this.listenerRef != null) {
            this.listenerRef.clear();
            this.listenerRef = null;
        }
        // onResult, startLoading, loadNextItem and onAdLoaded all check this flag and deliver or
        // load nothing once it is true.
        this.destroyed = true;
    }

    @Override
    public final void onResult(NativeAd loadedAd) {
        // pendingRequest is cleared even after destroy. Delivery happens only while the loader is
        // live and the listener has not been collected.
        this.pendingRequest = null;
        if (!this.destroyed) {
            AdViewPopulator listener = null;
            if (this.listenerRef != null) {
                listener = (AdViewPopulator) this.listenerRef.get();
            }
            if (listener != null) {
                View v = null;
                if (this.viewRef != null) {
                    v = (View) this.viewRef.get();
                }
                listener.Populate(this.adFormat, v, loadedAd);
            }
        }
    }

    /**
     * The list must hold Integer format codes. It is stored as given, so later changes to it are
     * seen by loadNextItem.
     */
    public final void startLoading(ArrayList formatList) {
        if (!this.destroyed) {
            this.itemList = formatList;
            this.listIndex = 0;
            loadNextItem();
        }
    }

    /**
     * Both objects take this loader as their owner. requestLoad relies on timeoutTasks existing
     * after this call.
     */
    public final DisposableSubscription getOrCreateCache() {
        if (this.cacheStore == null) {
            this.cacheStore = new DisposableSubscription(this);
            this.timeoutTasks = new AdLoadTimers(this);
        }
        return this.cacheStore;
    }

    public final void requestLoad(int format, boolean useCache) {
        // Without consent the method returns with no callback, so a chain started by loadNextItem
        // stops here.
        if (ConsentManager.isConsentObtained()) {
            if (format == 5) {
                String key = buildCacheKey(this.appContext, this.contextClass, format);
                DisposableSubscription cache = getOrCreateCache();
                NativeAd entry = null;
                // With useCache true, the static hasCached check guards the take; with false, the
                // cache is asked directly. loadNextItem always passes false.
                if (useCache) {
                    if (DisposableSubscription.hasCached(key)) {
                        entry = cache.take(key);
                    }
                } else {
                    entry = cache.take(key);
                }
                if (entry != null) {
                    AdLoadTimers tt = this.timeoutTasks;
                    TaskScheduler qm = Schedulers.MAIN;
                    qm.cancel((DelayedTask) tt.readyTask);
                    // A cached ad goes to the ready timer after a delay of 10 instead of starting
                    // a new request. Any earlier ready task is cancelled first.
                    qm.schedule((DelayedTask) tt.readyTask, entry, 10);
                    return;
                }
                boolean isLoading = false;
                synchronized (cache) {
                    if (cache.loading) {
                        isLoading = true;
                    }
                }
                if (isLoading) {
                    // Another load for this unit is running; check again shortly.
                    AdLoadTimers tt2 = this.timeoutTasks;
                    // delay holds the current time in milliseconds. PendingLoad carries it with
                    // the format to the retry run scheduled 1000 later.
                    long delay = System.currentTimeMillis();
                    TaskScheduler qm2 = Schedulers.MAIN;
                    qm2.cancel((DelayedTask) tt2.retryTask);
                    qm2.schedule((DelayedTask) tt2.retryTask, new PendingLoad(format, delay), 1000);
                    return;
                }
            }
            // Reached for formats other than 5, or when neither the cache nor a running load
            // applies. The boolean is true only for format 5.
            this.pendingRequest = new AdLoadRequest(buildCacheKey(this.appContext, this.contextClass, format), (format == 5), this);
        }
    }

    public abstract String buildCacheKey(Context context, Class cls, int i);

    /**
     * Receives an AdLoadError, keeps it in pendingResponse and tries the next format. The listener
     * gets a null ad only when loadNextItem declines.
     */
    @Override
    public final void onAdLoaded(AdLoadError response) {
        this.pendingResponse = response;
        this.pendingRequest = null;
        if (!this.destroyed && !loadNextItem()) {
            AdViewPopulator listener = null;
            if (this.listenerRef != null) {
                listener = (AdViewPopulator) this.listenerRef.get();
            }
            if (listener != null) {
                View v = null;
                if (this.viewRef != null) {
                    v = (View) this.viewRef.get();
                }
                listener.Populate(this.adFormat, v, null);
            }
        }
    }

    /**
     * Each call consumes one entry even when it is not format 5, and then returns false. For
     * example, for the list [3, 5], startLoading consumes 3 and stops, and a later onAdLoaded call
     * would reach 5. itemList must already be set.
     */
    public final boolean loadNextItem() {
        if (!this.destroyed) {
            if (this.listIndex >= this.itemList.size()) {
                return false;
            }
            int format = ((Integer) this.itemList.get(this.listIndex)).intValue();
            this.listIndex++;
            if (format == 5) {
                requestLoad(format, false);
                return true;
            }
        }
        return false;
    }
}
