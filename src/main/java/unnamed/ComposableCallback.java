package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a holder's content: kind 12 calls SaveableStateHolderImpl.provideState again with the same
 * key, content and changed bits (DispatchLambda's kind 12 is the same call).
 */
public final class ComposableCallback implements Function2<Composer, Integer, Unit> {
    public final Object owner;
    public final Object key;
    public final ComposeKey content;
    public final int changed;
    public final byte kind;

    public ComposableCallback(Object owner, Object key, ComposeKey content, int changed, byte kind) {
        this.owner = owner;
        this.key = key;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        ((SaveableStateHolderImpl) owner).provideState(key, content, composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
