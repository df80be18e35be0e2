package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ActionLambda implements BinaryFunction {
    public final String name;
    public final boolean showIcon;
    public final String subtitle;
    public final boolean enabled;
    public final ClickHandler onClick;
    // the row form: nothing constructs it; its types hfr, hs, hfg and AppUiUtils.PreferenceRow are held nowhere
//    public final hfr shape;
//    public final hs colors;
//    public final hfg style;
    public final short maxLines;
    /** The form: -1 the row; 17 and 18 are lambda kinds that callers construct. */
    public final int kind;
    public final Object owner;
    public final Object value;

    public ActionLambda(int kind) {
        this(kind, null, null);
    }

    public ActionLambda(int kind, Object owner, Object value) {
        this.name = null;
        this.showIcon = false;
        this.subtitle = null;
        this.enabled = false;
        this.onClick = null;
        this.maxLines = 0;
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    /**
     * i is narrowed to short, so values outside the short range wrap. i1 is not stored.
     */
//    public ActionLambda(String str, boolean z, String str2, boolean z2, ClickHandler clickHandler, hfr shape, hs colors, hfg style, int i, int i1) {
//        this.name = str;
//        this.showIcon = z;
//        this.subtitle = str2;
//        this.enabled = z2;
//        this.onClick = clickHandler;
//        this.shape = shape;
//        this.colors = colors;
//        this.style = style;
//        this.maxLines = (short) i;
//    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.kind != -1) {
            // kinds 17 and 18: their bodies are nowhere in the tree; they do nothing
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
//        AppUiUtils.PreferenceRow(this.name, this.showIcon, this.subtitle, this.enabled, this.onClick, this.shape, this.colors, this.style, this.maxLines, composer, i);
        return Unit.INSTANCE;
    }
}
