/*
 * Holds a fixed set of values captured at construction and, when invoked with a composer scope and
 * an integer, forwards them with the scope and derived flags to TutorialHelper.apply, then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class CallbackInvoker2 implements BinaryFunction {

    public final boolean flag;
    public final Source source;
    public final ComposeKey target;
    public final boolean first;
    public final Handler2 handler;
    public final short code;
    public final byte level;

    public CallbackInvoker2(boolean first, Source source, ComposeKey target, boolean flag, Handler2 handler, int code, int level) {
        this.first = first;
        this.source = source;
        this.target = target;
        this.flag = flag;
        this.handler = handler;
        // Code and level are narrowed to short and byte, so values outside those ranges wrap.
        this.code = (short) code;
        this.level = (byte) level;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ComposerScope scope = (ComposerScope) p1;
        ((Integer) p2).intValue();

        // The integer argument is unboxed but otherwise ignored; the flags come from the stored
        // code with its lowest bit forced on, so a code of 4 looks up 5 and a code of 5 also looks
        // up 5.
        int flags = ReceiverRegistry.flagsFor(this.code | 1);

        boolean first = this.first;
        Source source = this.source;
        ComposeKey target = this.target;
        boolean flag = this.flag;
        Handler2 handler = this.handler;
        byte level = this.level;

        TutorialHelper.apply(first, source, target, flag, handler, scope, flags, level);
        return Unit.INSTANCE;
    }
}
