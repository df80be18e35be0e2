/*
 * Prepares a callback and forwards it, with the buffer, bridge and logging data, to a Dispatcher
 * taken from the processor arguments. Argument 0 is the Dispatcher and argument 1 an optional
 * IntHolder length. A positive length wraps the callback in a LengthLimitedConsumer. INSTANCE is
 * the shared instance built once in the static block.
 */
package unnamed;

public final class LengthPrefixedProcessor
        extends BaseProcessor {
    public LengthPrefixedProcessor(final int i, final int j, final int k) {
        super(i, j, k);
    }

    static {
        LengthPrefixedProcessor lengthPrefixedProcessor;
        lengthPrefixedProcessor = new LengthPrefixedProcessor(0, 2, 1);
        INSTANCE = lengthPrefixedProcessor;
    }

    public static final LengthPrefixedProcessor INSTANCE;

    @Override
    public final void process(
            final ProcessorArgs processorArgs,
            final Consumer2 callback,
            final BufferState bufferPlugin,
            final JsBridge jsBridge,
            final LoggingArgs loggingArgs) {
        final IntHolder offset = (IntHolder) processorArgs.get(1);
        // A missing IntHolder counts as length 0, so the callback is passed on unwrapped.
        final int contentLength = offset != null ? offset.value : 0;
        final Dispatcher delegateProcessor = (Dispatcher) processorArgs.get(0);

        final Consumer2 decoratedCallback;
        // For example, length 5 gives a LengthLimitedConsumer holding the original callback and
        // length 5, while 0 or a negative length leaves the callback as it is.
        if (contentLength > 0) {
            final LengthLimitedConsumer lengthPrefixingCallback = new LengthLimitedConsumer(0);
            lengthPrefixingCallback.consumer = callback;
            lengthPrefixingCallback.length = contentLength;

            decoratedCallback = lengthPrefixingCallback;
        } else {
            decoratedCallback = callback;
        }

        // A DelegateHolder2 is built only when loggingArgs is present; otherwise the dispatcher
        // gets null in that position.
        delegateProcessor.dispatch(
                decoratedCallback,
                bufferPlugin,
                jsBridge,
                loggingArgs != null ? new DelegateHolder2(15, loggingArgs, bufferPlugin, false)
                : null);
    }
}
