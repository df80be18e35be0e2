package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The change list of a composer: requestFocus queues an operation, and its object slot is set
 * next. An operation of kind NEXT whose slot 0 receives an effect records that effect with the
 * composer, to run after the composition's changes are applied.
 */
public final class FocusRequestQueue {
    public final Composer composer;
    private FocusRequestKind pending;

    public FocusRequestQueue(Composer composer) {
        this.composer = composer;
    }

    public void requestFocus(FocusRequestKind kind) {
        pending = kind;
    }

    public void setObject(int slot, Object value) {
        if (pending == FocusRequestKind.NEXT && slot == 0) {
            pending = null;
            composer.recordSideEffect((Function0<Unit>) value);
        }
    }
}
