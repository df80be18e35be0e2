package unnamed;

import android.app.Activity;

import androidx.core.text.BidiFormatter;

import java.util.Locale;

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

    /** A menu or tab title lower-cased in the default locale. */
    public static String formatTitle(String title) {
        return title.toLowerCase(Locale.getDefault());
    }

    public static String formatLabel(String title) {
        return formatTitle(title);
    }

    /** Closes after the work; a failure while closing is added to the work's failure, if any. */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                ExceptionUtils.rethrow(closeFailure);
            } else {
                cause.addSuppressed(closeFailure);
            }
        }
    }

    /** Wraps the text so that it keeps its own direction when put into a text of either direction. */
    public static String escape(String text) {
        return BidiFormatter.getInstance().unicodeWrap(text);
    }

    /**
     * Whether text matches pattern as a whole, where each '*' in pattern stands for any run of
     * characters (also none); with ignoreCase, letters match regardless of case.
     */
    public static boolean wildcardMatch(String pattern, String text, boolean ignoreCase) {
        int p = 0, t = 0, star = -1, mark = 0;
        while (t < text.length()) {
            if (p < pattern.length() && pattern.charAt(p) != '*'
                    && sameChar(pattern.charAt(p), text.charAt(t), ignoreCase)) {
                p++;
                t++;
            } else if (p < pattern.length() && pattern.charAt(p) == '*') {
                star = p++;
                mark = t;
            } else if (star != -1) {
                p = star + 1;
                t = ++mark;
            } else {
                return false;
            }
        }
        while (p < pattern.length() && pattern.charAt(p) == '*') {
            p++;
        }
        return p == pattern.length();
    }

    private static boolean sameChar(char a, char b, boolean ignoreCase) {
        return a == b || ignoreCase && Character.toLowerCase(a) == Character.toLowerCase(b);
    }

    /**
     * Options for starting an activity with a scene transition that shares each pair's view under
     * its transition name: CommonUtils3.makeTransitionOptions over view/name pairs.
     */
    public static ActivityOptionsHolder makeSceneTransitionOptions(Activity activity, ViewNamePair... viewNamePairs) {
        TransitionPair[] pairs = new TransitionPair[viewNamePairs.length];
        for (int i = 0; i < viewNamePairs.length; i++) {
            pairs[i] = new TransitionPair(viewNamePairs[i].first, viewNamePairs[i].second);
        }
        return CommonUtils3.makeTransitionOptions(activity, pairs);
    }
}
