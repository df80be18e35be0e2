/*
 * Ties one result-registry key to a lifecycle. On start it registers the contract and callback
 * under the key, then delivers any result that was waiting for it. On stop it drops the live
 * registration. On destroy it asks the registry to unregister the key.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultObserver implements LifecycleEventListener {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public ActivityResultObserver(ResultRegistry resultRegistry, String str, ResultCallback resultCallback, ResultContract resultContract) {
        this.registry = resultRegistry;
        this.key = str;
        this.callback = resultCallback;
        this.contract = resultContract;
    }

    @Override
    public final void onStateChanged(HasLifecycle hasLifecycle, LifecycleEvent lifecycleEvent) {
        ResultRegistry resultRegistry = this.registry;
        Map containers = resultRegistry.lifecycleContainers;
        LifecycleEvent lifecycleEvent2 = LifecycleEvent.ON_START;
        String str = this.key;
        if (lifecycleEvent2.equals(lifecycleEvent)) {
            Bundle bundle = resultRegistry.savedState;
            LinkedHashMap pendingResults = resultRegistry.pendingResults;
            // Registration happens before delivery, so the wrapper is already in the registry map
            // when waiting results are handed to the callback.
            containers.put(str, new ObserverWrapper(this.contract, this.callback));
            // The pending value is removed before the callback runs, so it is delivered only once.
            if (pendingResults.containsKey(str)) {
                Object obj = pendingResults.get(str);
                pendingResults.remove(str);
                this.callback.onResult(obj);
            }
            // A raw ActivityResult held in saved state is parsed through the contract from its
            // data and result code. It is then removed from the bundle so that a later start does
            // not deliver it again.
            ActivityResult activityResult = (ActivityResult) UiUtils.getParcelableCompat(bundle, str, ActivityResult.class);
            if (activityResult != null) {
                bundle.remove(str);
                int i = activityResult.resultCode;
                this.callback.onResult(this.contract.parseResult(activityResult.data, i));
                return;
            }
            return;
        }
        if (LifecycleEvent.ON_STOP == lifecycleEvent) {
            containers.remove(str);
        } else if (LifecycleEvent.ON_DESTROY == lifecycleEvent) {
            resultRegistry.unregister(this.key);
        }
    }
}
