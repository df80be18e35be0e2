package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * The native ad cards' controller; R8 merged into it the batch windows' delayed ad step. The ads
 * SDK is not in the build (its stand-ins load no ad), so no ad loads.
 */
public class ItemController {
    private static final String TAG = "ItemController";

    /** Whether the list shows ads, decided once per process (BaseGridFragment.isAdEligible); null until then. */
    public static Boolean adEligible;

    /**
     * The delayed ad step of a batch window, 250 ms after its first resume (LifecycleDispatcher
     * kinds 3 to 5). Its body is nowhere in the tree: no ad loads, and the log says so.
     */
    public static void dispatchBatch(Activity window) {
        Log.i(TAG, "no ad SDK: no ad for " + window.getClass().getSimpleName());
    }
}
