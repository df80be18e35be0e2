package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ViewUtils.renderLabeledIcon with the arguments of its last call. */
public final class LabeledIconBlock implements Function2<Composer, Integer, Unit> {
    public final NodeModifier modifier;
    public final int index;
    public final int labelIndex;
    public final ComposeKey content;
    public final int changedMask;
    public final int defaultMask;

    public LabeledIconBlock(NodeModifier modifier, int index, int labelIndex, ComposeKey content, int changedMask, int defaultMask) {
        this.modifier = modifier;
        this.index = index;
        this.labelIndex = labelIndex;
        this.content = content;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        ViewUtils.renderLabeledIcon(modifier, index, labelIndex, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
