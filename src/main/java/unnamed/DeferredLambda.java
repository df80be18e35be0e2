package unnamed;

import android.app.Activity;

import androidx.compose.runtime.State;

import kotlin.Unit;

/**
 * R8-merged lambda class: kind selects the body. Kind 19 receives the result of the activity a
 * permission request opened (for permission, reporting through callbackState); its body is nowhere
 * in the tree, so it does nothing.
 */
public final class DeferredLambda implements UnaryFunction {
    public final String permission;
    public final State callbackState;
    public final Activity activity;
    public final byte kind;

    public DeferredLambda(String permission, State callbackState, Activity activity, byte kind) {
        this.permission = permission;
        this.callbackState = callbackState;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
