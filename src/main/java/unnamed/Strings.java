package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Text helpers.
 */
public final class Strings {
    private Strings() {
    }

    /** The default locale of this process (the app's language once it has been applied). */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static Locale defaultLocale() {
        return Locale.getDefault();
    }

    /** The first locale of the device's own settings. */
    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** The BCP 47 tag of locale, e.g. "en-US". */
    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    /** A new builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** The parts' texts joined with nothing between them; null reads "null". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Appends value and then end to builder, and returns the builder's text. */
    public static String append(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
