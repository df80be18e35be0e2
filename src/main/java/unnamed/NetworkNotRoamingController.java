/*
 * Controller that treats a network state as eligible unless it is both metered and roaming, and
 * that applies to work whose network type constraint equals 4.
 */
package unnamed;

public final class NetworkNotRoamingController extends Controller {
    static {
        gau.createWorkTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Tracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean isEligible(Object obj) {
        evj networkState = (evj) obj;
        return !networkState.metered || !networkState.roaming;
    }

    @Override
    public final boolean matchesWork(fny workSpec) {
        return workSpec.constraints.networkType == 4;
    }

    @Override
    public final int getParentKey() {
        return 7;
    }
}
