package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ViewUtils.renderHeader with the arguments of its last call. */
public final class HeaderBlock implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final TypeStyle style;
    public final long color;
    public final ElementModifier modifier;
    public final int changedMask;

    public HeaderBlock(String text, TypeStyle style, long color, ElementModifier modifier, int changedMask) {
        this.text = text;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.changedMask = changedMask;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        ViewUtils.renderHeader(text, style, color, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedMask | 1));
        return Unit.INSTANCE;
    }
}
