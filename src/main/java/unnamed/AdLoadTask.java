/*
 * An ad load task that adds no behavior of its own. Its constructor passes all sixteen arguments
 * straight to the il superclass constructor, in the order they are declared, so every behavior of
 * an AdLoadTask comes from il and the objects handed in.
 */
package unnamed;

import ads_mobile_sdk.cx0;
import ads_mobile_sdk.fs2;
import ads_mobile_sdk.m50;
import ads_mobile_sdk.n83;
import ads_mobile_sdk.p62;
import ads_mobile_sdk.rf3;
import ads_mobile_sdk.tl2;
import kotlinx.coroutines.CoroutineScope;

public final class AdLoadTask extends ads_mobile_sdk.il {
       public AdLoadTask(ExtensibleHandle coreWrapper, m50 config, rf3 trigger,
                     CoroutineScope permits, cx0 callback, ads_mobile_sdk.eh handler,
                     n83 adFlags, AdRequest2 option, tl2 retryStrategy,
                     long startTime, int priority, ads_mobile_sdk.h1 mediationListener,
                     ads_mobile_sdk.tt adRequestSourceProvider, fs2 state, String placementTag,
                     p62 adLoadStateListener) {
        // Arguments are passed by position, so this order must stay in step with il's constructor
        // parameters if either side changes.
        super(
               coreWrapper,
               config,
               trigger,
                permits,
                callback,
                handler,
               adFlags,
                option,
               retryStrategy,
               startTime,
                priority,
                mediationListener,
               adRequestSourceProvider,
                state,
                placementTag,
                adLoadStateListener);

    }
}
