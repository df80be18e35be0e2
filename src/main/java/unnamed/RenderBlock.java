package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a step-list part with the arguments of its last call: ViewUtils.buildStepList when
 * made with the list of steps, ViewUtils.renderTitleSection when made with a subtitle.
 */
public final class RenderBlock implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final List<StepItem> steps;
    public final String subtitle;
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
        this.subtitle = null;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.itemStyle = itemStyle;
        this.sharedScope = sharedScope;
        this.visibilityScope = visibilityScope;
        this.selectedId = selectedId;
        this.modifier = modifier;
        this.changedMask = changedMask;
    }

    public RenderBlock(String title, String subtitle, TypeStyle titleStyle, long titleColor, TypeStyle subtitleStyle, SharedScope sharedScope, VisibilityScope visibilityScope, String stepId, ElementModifier modifier, int changedMask) {
        this.title = title;
        this.steps = null;
        this.subtitle = subtitle;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.itemStyle = subtitleStyle;
        this.sharedScope = sharedScope;
        this.visibilityScope = visibilityScope;
        this.selectedId = stepId;
        this.modifier = modifier;
        this.changedMask = changedMask;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedMask | 1);
        if (steps != null) {
            ViewUtils.buildStepList(title, steps, titleStyle, titleColor, itemStyle, sharedScope, visibilityScope, selectedId, modifier, composer, changed);
        } else {
            ViewUtils.renderTitleSection(title, subtitle, titleStyle, titleColor, itemStyle, sharedScope, visibilityScope, selectedId, modifier, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
