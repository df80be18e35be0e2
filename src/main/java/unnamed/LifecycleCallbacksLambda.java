package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks an owner registers on the application, chosen by kind. Kind 0:
 * BillingController's (owner the controller, holder its NameOptions): when one of the app's windows
 * comes to the front while billing is connected, the purchases are queried again, so a purchase
 * made or refunded meanwhile shows.
 */
public final class LifecycleCallbacksLambda implements Application.ActivityLifecycleCallbacks {
    public final Object owner;
    public final Object holder;
    public final byte kind;

    public LifecycleCallbacksLambda(Object owner, Object holder, byte kind) {
        this.owner = owner;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        BillingController billing = (BillingController) owner;
        if (billing.isBillingReady()) {
            billing.purchase((response, purchases) -> { });
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
