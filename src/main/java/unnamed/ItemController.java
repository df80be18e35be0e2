package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.Reference;

/**
 * The native ad cards' controller; R8 merged into it the batch windows' delayed ad step. The ads
 * SDK is not in the build (its stand-ins load no ad), so no ad loads.
 */
public class ItemController {
    private static final String TAG = "ItemController";

    /** Whether the list shows ads, decided once per process (BaseGridFragment.isAdEligible); null until then. */
    public static Boolean adEligible;

    public final Context context;
    /** The list position the ad is for (0 for the home menu's ad button). */
    public final int position;
    /** Where a loaded ad goes (ItemBinder.Populate); null once released. */
    public ItemBinder binder;
    /** 1: a list's ad card (CardAdapter), 2: the home menu's ad button (HomeMenuFrg). */
    public final int kind;
    /** The view the ad's icon goes into, held weakly. */
    public Reference iconRef;

    /** Asks for the native ad of a position for the binder: no ad SDK, so no ad loads, and the log says so. */
    public ItemController(Context context, int position, ItemBinder binder, int kind) {
        this.context = context;
        this.position = position;
        this.binder = binder;
        this.kind = kind;
        Log.i(TAG, "no ad SDK: no native ad for position " + position);
    }

    /** Drops the binder and the icon view: nothing is delivered after this. */
    public void release() {
        binder = null;
        iconRef = null;
    }

    /**
     * The delayed ad step of a batch window, 250 ms after its first resume (LifecycleDispatcher
     * kinds 3 to 5). Its body is nowhere in the tree: no ad loads, and the log says so.
     */
    public static void dispatchBatch(Activity window) {
        Log.i(TAG, "no ad SDK: no ad for " + window.getClass().getSimpleName());
    }
}
