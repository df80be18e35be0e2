package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action on a context, by kind. Kind 3 is the work run when a size calculation finishes.
 */
public final class ContextAction implements Function0<Unit> {
    public final Context context;
    public final byte kind;

    public ContextAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 3:
                // the body of kind 3 is nowhere in the tree: it does nothing
                break;
            default:
                // no other kind is constructed
                break;
        }
        return Unit.INSTANCE;
    }
}
