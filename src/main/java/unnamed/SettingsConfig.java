package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * R8-merged composable content lambdas (the blocks of ComposeKey), chosen by kind; called with the
 * composer and changed flags (and a receiver scope first, for the three-argument form).
 */
public final class SettingsConfig implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int kind;

    public SettingsConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // No kind's body (7, 8, 26, 27, 28 are constructed) is in the tree: they draw nothing.
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
