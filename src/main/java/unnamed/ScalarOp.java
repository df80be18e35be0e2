/*
 * Operation that takes the value at index 0 of the stack, encodes it with the buffer and writes
 * the result back into that buffer.
 */
package unnamed;

public final class ScalarOp extends ScalarOpBase {
    public static final ScalarOp INSTANCE = new ScalarOp(0, 1, 1);

    public ScalarOp(int i, int j, int k) {
        super(i, j, k);
    }

    @Override
    public final void apply(
            ValueStack stack,
            Consumer2 input,
            BufferState buf,
            JsBridge ctx,
            ExecContext ec) {
        // The cast throws ClassCastException if slot 0 holds anything but a StackValue.
        StackValue v = (StackValue) stack.get(0);
        buf.write(buf.encode(v));
    }
}
