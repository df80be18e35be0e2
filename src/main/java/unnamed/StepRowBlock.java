package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes one step row (ViewUtils.renderStepRow) with the arguments it was first composed with. */
public final class StepRowBlock implements Function2<Composer, Integer, Unit> {
    public final StepItem stepItem;
    public final TypeStyle style;
    public final SharedScope sharedScope;
    public final VisibilityScope visibilityScope;
    public final String selectedId;
    public final ElementModifier modifier;
    public final int changedMask;

    public StepRowBlock(StepItem stepItem, TypeStyle style, SharedScope sharedScope, VisibilityScope visibilityScope, String selectedId, ElementModifier modifier, int changedMask) {
        this.stepItem = stepItem;
        this.style = style;
        this.sharedScope = sharedScope;
        this.visibilityScope = visibilityScope;
        this.selectedId = selectedId;
        this.modifier = modifier;
        this.changedMask = changedMask;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        ViewUtils.renderStepRow(stepItem, style, sharedScope, visibilityScope, selectedId, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1));
        return Unit.INSTANCE;
    }
}
