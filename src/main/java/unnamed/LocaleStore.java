package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's own language (the "MyLocalePicker" setting) and the locale helpers around it, as the
 * locale code of HostWrapper has them (HostWrapper, which merges many classes, cannot be built;
 * this is the copy that is). instance is the application's store; target holds the locale applied
 * from the saved tag, null while none is saved.
 */
public final class LocaleStore {
    public static volatile LocaleStore instance;
    /**
     * The application, whose resources' locale is the app's locale; set with instance.
     */
    public static volatile Context appContext;

    public Object target;

    /**
     * Matches on exact equality, or when one side is "zh" and the other is "zh_TW". "zh_TW" and
     * "zh_CN" do not match. A null first argument throws.
     */
    public static boolean localeMatches(String locale1, String locale2) {
        if (locale1.equals(locale2))
            return true;
        if ((locale1.equals("zh") || (locale2.equals("zh"))) && (locale1.equals("zh_TW") || (locale2.equals("zh_TW"))))
            return true;
        return false;
    }

    /**
     * Returns true only when the locale differed and was applied. An empty tag means the system
     * locale, and a null tag throws. target becomes the applied locale when a tag is saved and
     * null otherwise.
     */
    public boolean setLocale(Context context, String languageTag) {
        // "zh" is handled as "zh_TW", and localeMatches treats the pair as equal to agree with
        // this.
        if (languageTag.equals("zh"))
            languageTag = "zh_TW";
        boolean changed = false;
        Locale currentLocale = getLocaleFromContext(context);
        String language = "";
        String country = "";
        if (TextUtils.isEmpty(languageTag)) {
            Locale systemLocale = getCurrentLocale();
            language = systemLocale.getLanguage();
            country = systemLocale.getCountry();
        } else {
            Pair pair = parseLocaleTag(languageTag);
            language = (String) pair.first;
            country = (String) pair.second;
            // A tag that yields no language, or a context with no current language, leaves
            // everything untouched and returns false.
            if (TextUtils.isEmpty(language) || TextUtils.isEmpty(currentLocale.getLanguage()))
                return changed;
        }
        if (currentLocale.getLanguage().equals(language) && currentLocale.getCountry().equals(country)) {
            String tag = getSavedLocaleTag(context);
            if (TextUtils.isEmpty(tag)) {
                this.target = null;
            } else {
                this.target = currentLocale;
            }
            return changed;
        } else {
            Locale locale = null;
            if (TextUtils.isEmpty(country))
                locale = new Locale(language);
            else
                locale = new Locale(language, country);

            Configuration config = new Configuration(context.getResources().getConfiguration());
            // Locale.setDefault can throw a SecurityException. A failure there does not stop the
            // configuration update below.
            try {
                Locale.setDefault(locale);
            } catch (Throwable ignored) {
            }
            applyLocale(config, locale);
            String tag = getSavedLocaleTag(context);
            if (TextUtils.isEmpty(tag)) {
                this.target = null;
            } else {
                this.target = locale;
            }
            changed = true;
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                Resources appResources = appContext.getResources();
                if (appResources != null) {
                    // Only the application context's resources are updated. The context passed in
                    // keeps its own configuration.
                    appResources.updateConfiguration(config, appResources.getDisplayMetrics());
                }
            }
            return changed;
        }
    }

    /**
     * Applies locale to the application through the app's store (instance), when there is one;
     * nothing changes when the context already has that locale.
     */
    public static void setLocaleIfNeeded(Context context, Locale locale) {
        LocaleStore store = instance;
        if (store != null) {
            store.setLocale(context, toLocaleTag(locale));
        }
    }

    /**
     * On systems with per-app locale support, the first entry of the adjusted default list is used
     * and target is ignored.
     */
    public Locale getPreferredLocale() {
        if (Build.VERSION.SDK_INT >= 33) {
            return LocaleList.getAdjustedDefault().get(0);
        }
        // Holds the locale recorded by setLocale, or null when no tag was saved.
        return (Locale) this.target;
    }

    /**
     * Returns "" both when nothing is saved and when the preferences cannot be read.
     */
    public static String getSavedLocaleTag(Context context) {
        try {
            return context.getSharedPreferences("MyLocalePicker", Context.MODE_PRIVATE).getString("locale", "");
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * The locale the application's resources use now.
     */
    public static Locale getAppLocale() {
        return getLocaleFromContext(appContext);
    }

    public static String[] localeNames = null;
    public static String[] localeCodes = null;

    /**
     * The locale's name from the app's language list (two string arrays read once, by the same
     * index), else its own display name with the first letter in upper case.
     */
    public static String getLocalizedDisplayName(Locale locale) {
        String name = null;
        if (localeCodes == null) {
            Context context = appContext;
            localeCodes = context.getResources().getStringArray(2130903055);
            localeNames = context.getResources().getStringArray(2130903056);
        }
        if (localeCodes != null) {
            String localeCode = toLocaleTag(locale);
            for (int i = 0; i < localeCodes.length; i++) {
                if (localeCodes[i].equals(localeCode)) {
                    name = localeNames[i];
                    break;
                }
            }
        }
        if (name != null)
            return name;
        String displayName = locale.getDisplayName(locale);
        if (displayName.isEmpty()) {
            return displayName;
        }
        return displayName.substring(0, 1).toUpperCase(locale) + displayName.substring(1);
    }

    public static Locale getLocaleFromContext(Context context) {
        Locale locale = localeFromConfiguration(context.getResources().getConfiguration());
        return locale == null ? Locale.getDefault() : locale;
    }

    public static Locale getCurrentLocale() {
        Locale currentLocale = localeFromConfiguration(Resources.getSystem().getConfiguration());
        if (currentLocale == null) {
            currentLocale = Locale.getDefault();
        }
        return currentLocale;
    }

    /**
     * Uses the first entry of the locale list and falls back to the legacy configuration.locale
     * field. The result can still be null, so callers substitute Locale.getDefault().
     */
    public static Locale localeFromConfiguration(Configuration configuration) {
        Locale locale = null;
        LocaleList localeList = configuration.getLocales();
        if (!localeList.isEmpty()) {
            locale = localeList.get(0);
        }
        if (locale == null)
            locale = configuration.locale;
        return locale;
    }

    /**
     * A tag of five or more characters splits into a two-letter language, one separator, and the
     * rest as the country, so "pt_BR" gives ("pt", "BR"). A two-letter tag gives the language with
     * an empty country. Any other length, such as "fil", gives two empty strings, which setLocale
     * treats as failure. A null tag throws.
     */
    public static Pair parseLocaleTag(String tag) {
        int length = tag.length();
        if (length >= 5)
            return new Pair(tag.substring(0,2), tag.substring(3));
        if (length == 2)
            return new Pair(tag, "");
        return new Pair("", "");
    }

    /**
     * Produces the underscore form, such as pt_BR. When there is no country it returns just the
     * language.
     */
    public static String toLocaleTag(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(country))
            return language;
        return language + "_" + country;
    }

    public static void applyLocale(Configuration c, Locale locale) {
        // The chosen locale goes first, followed by the current default list without nulls or
        // duplicates. Picking en_US when the default list is [fr_FR, en_US] gives [en_US, fr_FR].
        final ArrayList<Locale> list = new ArrayList<Locale>();
        list.add(locale);
        LocaleList localeList = LocaleList.getDefault();
        for (int i = 0; i < localeList.size(); i++) {
            Locale l = localeList.get(i);
            if (l != null && !list.contains(l))
                list.add(l);
        }
        final Locale[] locales = list.toArray(new Locale[0]);
        c.setLocales(new LocaleList(locales));
    }
}
