package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

/**
 * R8-merged lambda class: kind selects the body. Kind 4 hands a permission result (context,
 * granted) to the latest callback held in callbackState.
 */
public final class PermissionCallback implements Function2<Object, Object, Object> {
    public final State callbackState;
    public final byte kind;

    public PermissionCallback(State callbackState, byte kind) {
        this.callbackState = callbackState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context, Object granted) {
        if (kind == 4) {
            return ((Function2) callbackState.getValue()).invoke(context, granted);
        }
        // No other kind is constructed.
        return kotlin.Unit.INSTANCE;
    }
}
