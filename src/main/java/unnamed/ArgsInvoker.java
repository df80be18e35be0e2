package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgsInvoker implements Function2 {

    public final int flags;
    public final int mask;
    public final int kind;
    public final Modifier2 handler;
    public final Object target;
    public final Object extra;

    public ArgsInvoker(final Modifier2 handler, final SlotContent target, final ComposableLambda extra, final int flags, final int mask) {
        this.kind = 0;
        this.handler = handler;
        this.target = target;
        this.extra = extra;
        this.flags = flags;
        this.mask = mask;
    }

    public ArgsInvoker(final String target, final Modifier2 handler, final TextLabel extra, final int flags, final int mask, final int n2) {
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
                final SlotContent slotContent = (SlotContent) target;
                final ComposableLambda composableLambda = (ComposableLambda) mDecorated;
                final Composer composer = (Composer) o;
                ((Integer)o2).intValue();
                final int computeFlags = ComposerFactory.computeFlags(1 | this.flags);
                Providers.SlotWrapper((Modifier2) handler, slotContent, composableLambda, composer, computeFlags, this.mask);
                break;
            default:
                final String s = (String) target;
                final TextLabel textLabel = (TextLabel) mDecorated;
                final Composer composer2 = (Composer) o;
                ((Integer)o2).intValue();
                final int computeFlags2 = ComposerFactory.computeFlags(3073);
                ProtoUtils.LabeledText(s, (Modifier2) handler, textLabel, this.flags, composer2, computeFlags2, this.mask);
        }
        return instance;
    }
}
