package unnamed;

import kotlin.Unit;

/**
 * Actions of the setup steps run when a step's entry transition ends. kind 9: the permission
 * step, which has nothing more to do then.
 */
public final class SetupActions implements TransitionAction {
    public final int kind;

    public SetupActions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object transition) {
        return Unit.INSTANCE;
    }
}
