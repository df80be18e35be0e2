package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes ViewUtils.renderStepItem with the arguments of its last call. */
public final class RenderStepItemBlock implements Function2<Composer, Integer, Unit> {
    public final StepState stepState;
    public final String currentKey;
    public final String headerText;
    public final boolean showBack;
    public final Function0 onBack;
    public final ElementModifier modifier;
    public final String selectedId;
    public final TypeStyle titleStyle;
    public final long titleColor;
    public final TypeStyle itemStyle;
    public final ComposeKey content;
    public final List<StepItem> steps;
    public final String footerText;
    public final String actionText;
    public final boolean actionEnabled;
    public final Function0 onAction;
    public final int changedMask;

    public RenderStepItemBlock(StepState stepState, String currentKey, String headerText, boolean showBack, Function0 onBack, ElementModifier modifier, String selectedId, TypeStyle titleStyle, long titleColor, TypeStyle itemStyle, ComposeKey content, List<StepItem> steps, String footerText, String actionText, boolean actionEnabled, Function0 onAction, int changedMask) {
        this.stepState = stepState;
        this.currentKey = currentKey;
        this.headerText = headerText;
        this.showBack = showBack;
        this.onBack = onBack;
        this.modifier = modifier;
        this.selectedId = selectedId;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.itemStyle = itemStyle;
        this.content = content;
        this.steps = steps;
        this.footerText = footerText;
        this.actionText = actionText;
        this.actionEnabled = actionEnabled;
        this.onAction = onAction;
        this.changedMask = changedMask;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        ViewUtils.renderStepItem(stepState, currentKey, headerText, showBack, onBack, modifier, selectedId, titleStyle, titleColor, itemStyle, content, steps, footerText, actionText, actionEnabled, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1));
        return Unit.INSTANCE;
    }
}
