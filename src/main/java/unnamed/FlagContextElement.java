/*
 * A coroutine context element whose fold, get, plus and minusKey delegate to the standard helpers
 * in every case. flag changes only getAlpha: 0 gives 0.0f and any other value gives 1.0f. The
 * shared INSTANCE uses flag 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FlagContextElement implements FloatValueSpec {

    public static final FlagContextElement INSTANCE;

    /**
     * Set once in the constructor. The context methods give the same result for every value of
     * flag.
     */
    public final byte flag;

    static {
        INSTANCE = new FlagContextElement((byte) 0);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        switch (flag) {
            case 0:
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (flag) {
            case 0:
                return ContextUtils.getElementOf(this, key);
            default:
                return ContextUtils.getElementOf(this, key);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (flag) {
            case 0:
                return CoroutineContext.DefaultImpls.plus(this, context);
            default:
                return CoroutineContext.DefaultImpls.plus(this, context);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (flag) {
            case 0:
                return ContextUtils.removeKeyFrom(this, key);
            default:
                return ContextUtils.removeKeyFrom(this, key);
        }
    }

    public FlagContextElement(byte flag) {
        this.flag = flag;
    }

    @Override
    public final float getAlpha() {
        // Example: INSTANCE returns 0.0f, while new FlagContextElement((byte) 2) returns 1.0f.
        switch (flag) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }
}
