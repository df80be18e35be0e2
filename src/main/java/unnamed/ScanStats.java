package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * How many times AppScanTask has read the installed apps since the process started.
 */
public final class ScanStats {
    private static final AtomicInteger scans = new AtomicInteger();

    private ScanStats() {
    }

    public static int getScanCount() {
        return scans.get();
    }

    public static void onScan() {
        scans.incrementAndGet();
    }
}
