/*
 * Static helpers that set a TextView's text locales and parse a comma-separated language-tag
 * string into a LocaleList.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleUtils {
    public static void applyLocales(TextView tv, LocaleList locales) {
        tv.setTextLocales(locales);
    }

    public static LocaleList localesFromTags(String tag) {
        return LocaleList.forLanguageTags(tag);
    }
}
