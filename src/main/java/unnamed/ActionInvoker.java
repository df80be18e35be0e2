/*
 * Implements flg's two-argument invoke by passing the stored index, timestamp and flags, with the
 * ComposerScope given as the first argument, to Scheduler.schedule, then returning gof.INSTANCE.
 * The mode byte is read, but both switch branches make the same call.
 */
package unnamed;

public final class ActionInvoker implements flg {
    public final byte mode;
    public final int index;
    public final long timestamp;
    public final int flags;

    public ActionInvoker(int i, long j2, int i2, byte b2) {
        this.mode = b2;
        this.index = i;
        this.timestamp = j2;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b2 = this.mode;
        gof unit = gof.INSTANCE;
        int i = this.flags;
        long j2 = this.timestamp;
        int i2 = this.index;
        ComposerScope composerScope = (ComposerScope) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before computing, so stored flags of 4 are passed as 5.
        int iComputeFlags = Flags.computeFlags(i | 1);
        switch (b2) {
            case 0:
                Scheduler.schedule(i2, j2, composerScope, iComputeFlags);
                return unit;
            default:
                Scheduler.schedule(i2, j2, composerScope, iComputeFlags);
                return unit;
        }
    }
}
