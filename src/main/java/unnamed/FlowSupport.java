package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

/** A flow that screens watch as LiveData: collected while it has an active observer. */
public final class FlowSupport {
    private FlowSupport() {
    }

    public static LiveData adapt(Flow flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
