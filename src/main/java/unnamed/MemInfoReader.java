package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the device memory. Kind 1 reads /proc/meminfo: values holds {MemTotal, MemFree,
 * MemAvailable} in kB (a missing line reads 0), available the available memory in bytes as the
 * ActivityManager reports it.
 */
public final class MemInfoReader {
    public final byte kind;
    public Object values;
    public long available;

    public MemInfoReader(byte kind) {
        this.kind = kind;
        this.values = new long[3];
    }

    /**
     * Reads again; false when the memory could not be read.
     */
    public boolean read(Context context) {
        if (context == null) {
            return false;
        }
        long[] kb = new long[3];
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int idx = line.startsWith("MemTotal:") ? 0
                        : line.startsWith("MemFree:") ? 1
                        : line.startsWith("MemAvailable:") ? 2 : -1;
                if (idx >= 0) {
                    kb[idx] = parseKb(line);
                }
            }
        } catch (IOException | NumberFormatException e) {
            return false;
        }
        if (kb[0] <= 0) {
            return false;
        }
        values = kb;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            available = info.availMem;
        } else {
            available = kb[2] << 10;
        }
        return true;
    }

    private static long parseKb(String line) {
        String digits = line.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0L : Long.parseLong(digits);
    }
}
