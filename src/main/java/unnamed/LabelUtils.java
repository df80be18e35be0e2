package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.util.Map;

/**
 * The "last used" label of an app (the list's last-use sort), read from the system's usage stats.
 */
public final class LabelUtils {
    private LabelUtils() {
    }

    /** Whether the platform keeps usage stats to read the last use from. */
    public static boolean isSupported() {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        Context context = AlertBuilder.getContext();
        return context != null && context.getSystemService(Context.USAGE_STATS_SERVICE) != null;
    }

    /**
     * When packageName was last used, relative to now (over the last two years); empty when the
     * stats hold no use of it or cannot be read (no usage access).
     */
    public static String lookup(Context context, String packageName) {
        try {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            if (usm == null || packageName == null) {
                return "";
            }
            long now = System.currentTimeMillis();
            Map<String, UsageStats> stats = usm.queryAndAggregateUsageStats(now - 2L * 365 * DateUtils.DAY_IN_MILLIS, now);
            UsageStats usage = stats == null ? null : stats.get(packageName);
            if (usage == null || usage.getLastTimeUsed() <= 0L) {
                return "";
            }
            return DateUtils.getRelativeTimeSpanString(usage.getLastTimeUsed(), now, DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
