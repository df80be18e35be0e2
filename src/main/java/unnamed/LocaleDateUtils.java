package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Formatter;
import java.util.Locale;

/**
 * Date ranges formatted in a given locale (DateUtils.formatDateRange with DateUtils flags).
 */
public final class LocaleDateUtils {
    private LocaleDateUtils() {
    }

    public static String formatDateRange(Context context, Locale locale, long startMillis, long endMillis, int flags) {
        final Formatter formatter = new Formatter(new StringBuilder(50), locale);
        return DateUtils.formatDateRange(context, formatter, startMillis, endMillis, flags).toString();
    }
}
