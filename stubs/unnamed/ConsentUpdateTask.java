package unnamed;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent-info update (user-messaging-platform, which no registry
 * serves): it asks no server; it tells the success listener, on the main thread, that the info
 * is up to date (consent is not required, see ConsentInfo).
 */
public final class ConsentUpdateTask implements Runnable {
    public final ConfigStore store;
    public final Activity activity;
    public final ConsentRequestParams params;
    public final ConsentInfoSuccessListener onSuccess;
    public final ConsentInfoFailureListener onFailure;
    public final int kind;

    public ConsentUpdateTask(ConfigStore store, Activity activity, ConsentRequestParams params, ConsentInfoSuccessListener onSuccess, ConsentInfoFailureListener onFailure, int kind) {
        this.store = store;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainThreadUtil.handler.post(onSuccess::requestConsent);
    }
}
