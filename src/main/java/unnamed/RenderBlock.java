package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ViewUtils.buildStepList with the arguments of its last call. */
public final class RenderBlock implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final List<StepItem> steps;
    public final TypeStyle titleStyle;
    public final long titleColor;
    public final TypeStyle itemStyle;
    public final SharedScope sharedScope;
    public final VisibilityScope visibilityScope;
    public final String selectedId;
    public final ElementModifier modifier;
    public final int changedMask;

    public RenderBlock(String title, List<StepItem> steps, TypeStyle titleStyle, long titleColor, TypeStyle itemStyle, SharedScope sharedScope, VisibilityScope visibilityScope, String selectedId, ElementModifier modifier, int changedMask) {
        this.title = title;
        this.steps = steps;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.itemStyle = itemStyle;
        this.sharedScope = sharedScope;
        this.visibilityScope = visibilityScope;
        this.selectedId = selectedId;
        this.modifier = modifier;
        this.changedMask = changedMask;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        ViewUtils.buildStepList(title, steps, titleStyle, titleColor, itemStyle, sharedScope, visibilityScope, selectedId, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1));
        return Unit.INSTANCE;
    }
}
