package unnamed;

import androidx.core.text.BidiFormatter;

/**
 * Text formatting for sizes shown in the app's screens and widgets.
 */
public final class FormatUtils {

    /** The size in bytes as text; the arguments are those of MiscUtils.formatFileSize. */
    public static String formatSize(int precision, long bytes, boolean shortUnits) {
        return MiscUtils.formatFileSize(precision, bytes, shortUnits);
    }

    public static String format(int precision, long bytes, boolean shortUnits) {
        return formatSize(precision, bytes, shortUnits);
    }

    /** Wraps the text so that it keeps its own direction when put into a text of either direction. */
    public static String escape(String text) {
        return BidiFormatter.getInstance().unicodeWrap(text);
    }
}
