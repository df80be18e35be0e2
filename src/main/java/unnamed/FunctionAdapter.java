/*
 * Two-argument function that replays a composable call with saved arguments. Mode 0 calls
 * renderList on the receiver and any other mode calls renderTextCarousel, both with the same
 * model, source and callback. The first argument must be a Composer and the second an Integer, and
 * the stored flags pass through ComposerFactory.updateChangedFlags with bit 0 set before being
 * handed on.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FunctionAdapter implements SuspendFunction {
    public final int mode;
    public final MultiTypeHolder receiver;
    public final ContentModel arg1;
    public final WrappedSource arg2;
    public final Function1 arg3;
    public final int flags;

    public FunctionAdapter(MultiTypeHolder multiTypeHolder, ContentModel model, WrappedSource wrappedSource, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.receiver = multiTypeHolder;
        this.arg1 = model;
        this.arg2 = wrappedSource;
        this.arg3 = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int iUpdateChangedFlags = this.flags;
        switch (mode) {
            case 0:
                // A first argument of any other type throws ClassCastException here.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The OR sets bit 0 before the update, so for example stored flags of 6 go in as 7
                // and flags of 7 stay 7.
                int iUpdateChangedFlags2 = ComposerFactory.updateChangedFlags(iUpdateChangedFlags | 1);
                this.receiver.renderList(this.arg1, this.arg2, this.arg3, composer, iUpdateChangedFlags2);
                // Returns Kotlin's Unit, so the call fits a function type that must return a
                // value.
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = ComposerFactory.updateChangedFlags(iUpdateChangedFlags | 1);
                this.receiver.renderTextCarousel(this.arg1, this.arg2, this.arg3, composer2, iUpdateChangedFlags3);
                return unit;
        }
    }
}
