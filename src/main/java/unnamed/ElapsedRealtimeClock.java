package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends CrashlyticsHelper {

    public final int clockType;

    public ElapsedRealtimeClock(int clockType) {
        this.clockType = clockType;
    }

    // Type 0 reads nanoseconds directly; any other type scales the millisecond clock to nanoseconds.
    @Override
    public final long getPriority() {
        switch (this.clockType) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return 1_000_000 * SystemClock.elapsedRealtime();
        }
    }
}
