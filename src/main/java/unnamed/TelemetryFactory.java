package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import org.chromium.net.impl.CronetLogger;
import org.chromium.net.impl.NoOpLogger;
import org.chromium.net.telemetry.CronetLoggerImpl;

/** Makes the network stack's telemetry logger, sets the objects of queued composer operations, and keeps the check-circle icon once built. */
public final class TelemetryFactory {
    /** The check-circle icon, null until it is first built. */
    public static VectorIcon checkCircleIcon;

    /** Samples the logger may send per second. */
    private static final int SAMPLES_PER_SECOND = 1;

    private TelemetryFactory() {
    }

    /**
     * A logger that records engine and traffic statistics when telemetry is enabled, and one that
     * drops everything otherwise. A fake logger (testing) always drops everything.
     */
    public static CronetLogger create(Context context, boolean fake, boolean enableTelemetry) {
        if (fake || !enableTelemetry) {
            return new NoOpLogger();
        }
        return new CronetLoggerImpl(SAMPLES_PER_SECOND);
    }

    /** Sets the object of the operation last queued in queue, in the given slot, to callback. */
    public static void bindCallback(FocusRequestQueue queue, int slot, Function0 callback) {
        queue.setObject(slot, callback);
    }
}
