/*
 * Context element whose float value comes from a byte flag. fold, get, plus and minusKey delegate
 * to the ThemeUtil and ActivityChecker helpers identically for every flag, so only getFloatValue
 * differs between instances. INSTANCE is the shared flag-0 element.
 */
package unnamed;

public final class FlagContextElement implements FloatValueSpec {

    public static final FlagContextElement INSTANCE;

    public final byte flag;

    static {
        INSTANCE = new FlagContextElement((byte) 0);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        switch (flag) {
            case 0:
                // Both branches apply the operation to the initial value and this element.
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final ContextElement get(ErrorHandler key) {
        switch (flag) {
            case 0:
                return ThemeUtil.lookup(this, key);
            default:
                return ThemeUtil.lookup(this, key);
        }
    }

    @Override
    public final Layout2 plus(Layout2 context) {
        switch (flag) {
            case 0:
                return ActivityChecker.combine(this, context);
            default:
                return ActivityChecker.combine(this, context);
        }
    }

    @Override
    public final Layout2 minusKey(ErrorHandler key) {
        switch (flag) {
            case 0:
                return ThemeUtil.removeKey(this, key);
            default:
                return ThemeUtil.removeKey(this, key);
        }
    }

    public FlagContextElement(byte flag) {
        this.flag = flag;
    }

    @Override
    public final float getFloatValue() {
        // Example: INSTANCE gives 0.0f, and new FlagContextElement((byte) 2) gives 1.0f.
        switch (flag) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }
}
