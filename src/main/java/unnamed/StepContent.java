package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The content of a step screen's surface (ViewUtils.renderStepItem), with everything it shows. */
public final class StepContent implements Function2<Composer, Integer, Unit> {
    public final ComposeKey content;
    public final boolean landscape;
    public final boolean compactHeight;
    public final String actionText;
    public final Function0 onAction;
    public final StepState stepState;
    public final String currentKey;
    public final List<StepItem> steps;
    public final TypeStyle titleStyle;
    public final long titleColor;
    public final TypeStyle itemStyle;
    public final String shownId;
    public final String footerText;
    public final boolean actionEnabled;
    public final Function0 onBack;
    public final boolean showBack;
    public final String headerText;

    public StepContent(ComposeKey content, boolean landscape, boolean compactHeight, String actionText, Function0 onAction, StepState stepState, String currentKey, List<StepItem> steps, TypeStyle titleStyle, long titleColor, TypeStyle itemStyle, String shownId, String footerText, boolean actionEnabled, Function0 onBack, boolean showBack, String headerText) {
        this.content = content;
        this.landscape = landscape;
        this.compactHeight = compactHeight;
        this.actionText = actionText;
        this.onAction = onAction;
        this.stepState = stepState;
        this.currentKey = currentKey;
        this.steps = steps;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.itemStyle = itemStyle;
        this.shownId = shownId;
        this.footerText = footerText;
        this.actionEnabled = actionEnabled;
        this.onBack = onBack;
        this.showBack = showBack;
        this.headerText = headerText;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // the body of this content is nowhere in the tree: it emits nothing
        return Unit.INSTANCE;
    }
}
