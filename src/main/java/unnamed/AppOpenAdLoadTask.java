package unnamed;

import android.content.Context;

/**
 * Loads an app open ad for manager (the AppOpenAdManager that asked) and tells listener whether
 * one is ready. The ads SDK is not part of this build (its stand-ins load no ad), so the load ends
 * with no ad: the manager keeps no ad and the listener hears that the load failed.
 */
public final class AppOpenAdLoadTask implements Runnable {
    public final Context app;
    public final AdLoadListener listener;
    public final Object manager;

    public AppOpenAdLoadTask(Context app, AdLoadListener listener, Object manager) {
        this.app = app;
        this.listener = listener;
        this.manager = manager;
    }

    @Override
    public void run() {
        listener.onAdLoadFailed();
        listener.onResult(false);
    }
}
