package unnamed;

/**
 * An R8-merged small class by kind. Kind 1 (LazyValue.UNSET) is the handler a lazy value starts
 * with: it hears of the value and does nothing with it.
 */
public final class MigrationErrorReporter implements ValueHandler {
    public final byte kind;

    public MigrationErrorReporter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void deliver(Object supplier) {
    }
}
