/*
 * Watches an activity lifecycle on behalf of a pending request and re-checks the request against
 * the context each time the activity starts. Which check runs depends on the request's stage: one
 * stage looks up an entry by tag, two stages compare required items and either report the missing
 * ones or finish, and one stage does nothing. On destroy the observer unregisters itself, so it
 * never outlives the lifecycle it watches.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public final class LifecycleStateObserver implements LifecycleEventsObserver {
    public final PendingRequestState request;
    public final Context context;

    public LifecycleStateObserver(PendingRequestState request, Context appContext) {
        this.request = request;
        this.context = appContext;
    }

    @Override
    public final void onStart(ActivityEvent event) {
        RequestState request = this.request;
        Set scopes = request.scopes;
        ValueHolder2 manager = request.checker;
        // Without a checker there is nothing to evaluate, and returning here keeps the later
        // branches from using a null checker.
        if (manager == null) {
            return;
        }
        switch (request.stage.ordinal()) {
            case 1: {
                ValueHolder2 con = request.checker;
                String tag = request.tag;
                RequestEntry mapLookup = null;
                // A null tag skips the lookup, which leaves mapLookup null so nothing matches.
                if (tag != null) {
                    // The checker's second value is treated as a LinkedHashMap keyed by tag.
                    mapLookup = (RequestEntry) (((LinkedHashMap) con.second).get(tag));
                }
                if (mapLookup != null) {
                    // onEntryMatched runs only when the entry exists and ValueHolder2.isExcluded
                    // returns true for it with this context and the request's scopes.
                    if (ValueHolder2.isExcluded(mapLookup, this.context, scopes)) {
                        request.onEntryMatched(this.context);
                    }
                }
                break;
            }
            case 0:
            case 2: {
                ValueHolder2 running = request.checker;
                // If any required item is still absent, the list of missing items goes to the
                // result sink and the request stays open. Otherwise the request finishes with
                // ALL_DONE.
                if (!running.allRequiredPresent(this.context, scopes)) {
                    ArrayList missing = request.collectMissing(this.context);
                    ((SharedFlowBuilder) request.resultSink).submit(missing);
                    break;
                }
                request.finish(this.context, RequestStatus.ALL_DONE);
                break;
            }
            case 3: {
                break;
            }
            default: {
                // An ordinal outside 0 to 3 is passed to BranchGuard.noBranchMatched.
                BranchGuard.noBranchMatched();
                break;
            }
        }
    }

    @Override
    public final void onDestroy(ActivityEvent activityEvent) {
        // Unregistering on destroy drops the lifecycle's reference to this observer.
        activityEvent.getLifecycle().removeObserver(this);
    }
}
