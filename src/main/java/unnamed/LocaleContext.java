package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Locale;

/**
 * A context in the language the user saved in the app (MyLocalePicker), for the application to
 * attach where the platform has no per-app languages.
 */
public final class LocaleContext extends ContextWrapper {
    public LocaleContext(Context base) {
        super(base);
    }

    /**
     * null when no language is saved or the saved tag names none.
     */
    public static LocaleContext wrap(Context context) {
        String tag = LocaleStore.getSavedLocaleTag(context);
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        Pair parts = LocaleStore.parseLocaleTag(tag);
        String language = (String) parts.first;
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        String country = (String) parts.second;
        Locale locale = TextUtils.isEmpty(country) ? new Locale(language) : new Locale(language, country);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        LocaleStore.applyLocale(config, locale);
        return new LocaleContext(context.createConfigurationContext(config));
    }
}
