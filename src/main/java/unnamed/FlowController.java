package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The gate of the start window's steps. A step that hands the window to a screen, a dialog or an
 * ad calls complete(); the steps then wait until the window proceeds. visibleState holds whether
 * the window is in the foreground (Boolean).
 */
public final class FlowController {
    public final MutableStateFlow<Boolean> visibleState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private boolean waiting;

    /**
     * The current step has taken the window over: the next step waits for resume().
     */
    public final void complete() {
        waiting = true;
    }

    /**
     * Opens the gate; true when a step was waiting, false when nothing was.
     */
    public final boolean resume() {
        boolean wasWaiting = waiting;
        waiting = false;
        return wasWaiting;
    }
}
