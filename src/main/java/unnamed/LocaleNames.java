package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The language the user picked for the app, and helpers to read and set the locale of a
 * configuration. instance stays null while the app follows the system language.
 */
public final class LocaleNames {
	public static LocaleNames instance;

	private final Locale m_preferredLocale;

	public LocaleNames(Locale preferredLocale) {
		m_preferredLocale = preferredLocale;
	}

	public Locale getPreferredLocale() {
		return m_preferredLocale;
	}

	/**
	 * The first locale of the configuration, or null when it has none.
	 */
	public static Locale localeFromConfiguration(Configuration config) {
		LocaleList locales = config.getLocales();
		return locales.isEmpty() ? null : locales.get(0);
	}

	public static Locale getLocaleFromContext(Context context) {
		return localeFromConfiguration(context.getResources().getConfiguration());
	}

	public static String toLocaleTag(Locale locale) {
		return locale.toLanguageTag();
	}

	public static boolean localeMatches(String tag1, String tag2) {
		return tag1.equalsIgnoreCase(tag2);
	}

	public static void applyLocale(Configuration config, Locale locale) {
		config.setLocale(locale);
	}

	public static Locale currentLocale() {
		return Locale.getDefault();
	}

	/**
	 * The language picked for the app, else the default locale.
	 */
	public static Locale getAppLocale() {
		LocaleNames names = instance;
		if (names != null && names.m_preferredLocale != null) {
			return names.m_preferredLocale;
		}
		return Locale.getDefault();
	}
}
