/*
 * Edit operation that takes a StateHolder from its first argument and looks it up through the
 * bridge's AppCacheListener.
 */
package unnamed;

public final class EmptyLayoutPass extends EditOperation {
    /**
     * Shared instance built with 0, 1, 1 for the EditOperation constructor.
     */
    public static final EmptyLayoutPass DEFAULT = new EmptyLayoutPass(0, 1, 1);

    public EmptyLayoutPass(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }

    @Override
    public final void execute(final OperationArgs args, final Consumer2 consumer2, final BufferState bufferState, final JsBridge jsBridge, final OperationContext context) {
        // Throws ClassCastException if argument 0 is not a StateHolder.
        final StateHolder stateHolder = (StateHolder)args.getArg(0);
        final AppCacheListener appCacheListener = (AppCacheListener)jsBridge.listener;
        // A null listener skips the lookup entirely.
        if (appCacheListener != null) {
            final ValueNode node = (ValueNode)appCacheListener.lookup(stateHolder);
        }
    }
}
