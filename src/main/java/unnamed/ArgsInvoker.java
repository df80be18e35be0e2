/*
 * Two-argument function used as a Compose restart block. Invoked with a Composer and a
 * changed-flags Integer, it re-runs one composable with the arguments captured at construction and
 * returns Unit. The kind field, fixed by the constructor used, picks between the slot form (kind
 * 0: modifier, alignment and content lambda) and the labelled-text form (kind 1: text, modifier
 * and style).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgsInvoker implements Function2 {

    /**
     * flags and mask are carried into each re-invocation; in kind 1, flags is also passed to
     * LabeledText as an ordinary argument.
     */
    public final int flags;
    public final int mask;
    public final int kind;
    public final GlanceModifier handler;
    public final Object target;
    public final Object extra;

    public ArgsInvoker(final GlanceModifier handler, final Alignment target, final ComposableLambda extra, final int flags, final int mask) {
        this.kind = 0;
        this.handler = handler;
        this.target = target;
        this.extra = extra;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * The mask field receives n2; the mask argument itself is not kept.
     */
    public ArgsInvoker(final String target, final GlanceModifier handler, final TextStyle extra, final int flags, final int mask, final int n2) {
        this.kind = 1;
        this.target = target;
        this.handler = handler;
        this.extra = extra;
        this.flags = flags;
        this.mask = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Object mDecorated = this.extra;
        final Object target = this.target;
        final Object handler = this.handler;
        final Unit instance = Unit.INSTANCE;
        switch (kind) {
            case 0:
                final Alignment slotContent = (Alignment) target;
                final ComposableLambda composableLambda = (ComposableLambda) mDecorated;
                // The second argument is unboxed only as a type check, so a non-Integer fails with
                // ClassCastException before any other work.
                final Composer composer = (Composer) o;
                ((Integer)o2).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for the
                // restarted call.
                final int computeFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.flags);
                // Kind 0 restarts the glance Box copy (Providers.SlotWrapper, CommonUtils3.SlotWrapper), held nowhere as code: nothing is emitted.
//                Providers.SlotWrapper((Modifier2) handler, slotContent, composableLambda, composer, computeFlags, this.mask);
                break;
            default:
                final String s = (String) target;
                final TextStyle textLabel = (TextStyle) mDecorated;
                final Composer composer2 = (Composer) o;
                ((Integer)o2).intValue();
                // Kind 1 ignores the stored flags for the changed value and uses a fixed constant
                // instead.
                final int computeFlags2 = RecomposeScopeImplKt.updateChangedFlags(3073);
                ProtoUtils.LabeledText(s, (GlanceModifier) handler, textLabel, this.flags, composer2, computeFlags2, this.mask);
        }
        // Both kinds return Unit, which is what a restart lambda must return.
        return instance;
    }
}
