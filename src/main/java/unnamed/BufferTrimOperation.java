/*
 * Trims the last n slots from the group that the buffer's cursor points at, where n is the
 * operation's first int argument. Each slot being dropped is first released: Detachable values are
 * detached through the bridge, and StateHolder values are released. The range is then removed, and
 * the count shrinks by n when it lies at or past the group start.
 */
package unnamed;

public final class BufferTrimOperation extends BufferOperation {
    public static final BufferTrimOperation DEFAULT = new BufferTrimOperation(1, 0, 2);

    public BufferTrimOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs opArgs, Consumer2 consumer, BufferState bufferState, JsBridge jsBridge, ExecutionContext executionContext) {
        int iReadInt = opArgs.readInt(0);
        int i = bufferState.cursor;
        int iSearchStart = bufferState.searchStart(bufferState.base, bufferState.offsetOf(i));
        int iSearchEnd = bufferState.searchEnd(bufferState.base, bufferState.offsetOf(i + 1));
        // The trim start is clamped to the group start. For a group spanning 10..15 with n=3,
        // slots 12, 13 and 14 are released. With n=8 the start clamps to 10 and the whole group is
        // released.
        int iMax = Math.max(iSearchStart, iSearchEnd - iReadInt);
        if (iMax < iSearchEnd) {
            do {
                Object obj = bufferState.slots[bufferState.physicalIndex(iMax)];
                if (obj instanceof Detachable) {
                    jsBridge.detach((Detachable) obj);
                } else if (obj instanceof StateHolder) {
                    ((StateHolder) obj).release();
                }
                iMax++;
            } while (iMax < iSearchEnd);
        }
        // n must be positive.
        if (iReadInt <= 0) {
            ComposeRuntime.check("Check failed");
        }
        int i2 = bufferState.cursor;
        int iSearchStart2 = bufferState.searchStart(bufferState.base, bufferState.offsetOf(i2));
        int iSearchEnd2 = bufferState.searchEnd(bufferState.base, bufferState.offsetOf(i2 + 1));
        int i3 = iSearchEnd2 - iReadInt;
        // The tail must fit inside the group; in the n=8 example, 15-8=7 is below 10 and this
        // check fails.
        if (i3 < iSearchStart2) {
            ComposeRuntime.check("Check failed");
        }
        bufferState.removeRange(i3, iReadInt, i2);
        int i4 = bufferState.count;
        // A count below the group start is left as is; otherwise it drops by n.
        if (i4 >= iSearchStart2) {
            bufferState.count = i4 - iReadInt;
        }
    }
}
