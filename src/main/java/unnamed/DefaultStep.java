/*
 * A step that passes the buffer state and consumer to FontUtils.drainUntil with 0, then flushes
 * the buffer state.
 */
package unnamed;

public final class DefaultStep extends BaseStep {
    public static final DefaultStep INSTANCE = new DefaultStep(0, 0, 3);

    public DefaultStep(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override // unnamed.BaseStep
    public final void execute(StepContext stepContext, Consumer2 consumer2, BufferState bufferState, JsBridge jsBridge, StepCallback stepCallback) {
        FontUtils.drainUntil(bufferState, consumer2, 0);
        bufferState.flush();
    }
}
