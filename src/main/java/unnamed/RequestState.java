/*
 * Tracks one ad request, identified by key and slot, with its state flags and two listener lists.
 * dispatch reports a load result to pending listeners. On success it also replays a start-and-load
 * to active listeners that were not pending. reset increments version, clears any state held in
 * AdConfigHolder for the key, and returns every flag and list to empty.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestState {
    public final String key;
    public final String slot;
    public final int type;
    public final ArrayList pendingListeners;
    public final ArrayList activeListeners;
    public boolean pending;
    public boolean active;
    public boolean shown;
    public boolean closing;
    public AdCallbackWrapper callback;
    public int version;
    public boolean loading;

    public RequestState(String key, String slot, int type, AdCallbackWrapper callback) {
        this.pendingListeners = new ArrayList();
        this.activeListeners = new ArrayList();
        this.key = key;
        this.slot = slot;
        this.type = type;
        this.callback = callback;
    }

    public boolean isActive() {
        // The local flag and AdConfigHolder must both agree; either one alone is not enough.
        return active && AdConfigHolder.INSTANCE.isAdStateReady(this.key);
    }

    public AdLoadListener peekListener() {
        // An empty list gives null, and fromEnd is never called on it.
        return this.activeListeners.isEmpty() ? null : (AdLoadListener) CompatHelpers.fromEnd(1, this.activeListeners);
    }

    public void dispatch(boolean success) {
        // Copying, then clearing, sends listeners added during these callbacks into the fresh list
        // for the next dispatch. It also keeps changes to pendingListeners from disturbing this
        // loop.
        ArrayList pending = new ArrayList(this.pendingListeners);
        this.pendingListeners.clear();

        Object listener;
        ArrayList activeCopy;
        for(int i = 0; i < pending.size(); ++i) {
            listener = pending.get(i);
            if (success) {
                ((AdLoadListener)listener).onAdLoaded();
            } else {
                ((AdLoadListener)listener).onAdLoadFailed();
            }
        }

        // Listeners already notified through pending are skipped. Example: pending [A] and active
        // [A, B] give A one onAdLoaded, and B onAdLoadStarted then onAdLoaded. When closing is set
        // or success is false, B hears nothing.
        if (success && !this.closing && !this.activeListeners.isEmpty()) {
            activeCopy = new ArrayList(this.activeListeners);

            for(int i = 0; i < activeCopy.size(); ++i) {
                Object listener2 = activeCopy.get(i);
                if (!pending.contains(listener2)) {
                    ((AdLoadListener)listener2).onAdLoadStarted();
                    ((AdLoadListener)listener2).onAdLoaded();
                }
            }
        }
    }

    public void reset() {
        ++this.version;
        // The holder's state is cleared only when this request held it through active or pending.
        // version changes on every call, so a value saved before a reset no longer matches after
        // it.
        if (this.active || this.pending) {
            AdConfigHolder.INSTANCE.clearAdState(this.key);
        }

        this.pending = false;
        this.active = false;
        this.shown = false;
        this.closing = false;
        this.loading = false;
        this.pendingListeners.clear();
        this.activeListeners.clear();
    }
}
