/*
 * Forwards all eight constructor arguments unchanged, in the same order, to its superclass and
 * adds no behavior of its own.
 */
package unnamed;

import ads_mobile_sdk.ch0;
import ads_mobile_sdk.oo0;
import ads_mobile_sdk.tl2;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

public final class AdRequestComponent extends ads_mobile_sdk.gn {
    public AdRequestComponent(Context context, CoroutineScope coroutineScope, AdRequestConfig config, ch0 handler, AdRequestTracker tracker, oo0 source, tl2 scheduler, ads_mobile_sdk.x listener) {
        super(context, coroutineScope, config, handler, tracker, source, scheduler, listener);
    }
}
