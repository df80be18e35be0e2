package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes GlanceUtilsKt.composeWrapper with the arguments of its last call. */
public final class ScopeUpdate implements Function2<Composer, Integer, Unit> {
    public final NodeModifier modifier;
    public final int offset;
    public final int id;
    public final ComposableLambdaImpl composable;
    public final int changedMask;
    public final int defaultMask;

    public ScopeUpdate(NodeModifier modifier, int offset, int id, ComposableLambdaImpl composable, int changedMask, int defaultMask) {
        this.modifier = modifier;
        this.offset = offset;
        this.id = id;
        this.composable = composable;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        GlanceUtilsKt.composeWrapper(modifier, offset, id, composable, composer, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
