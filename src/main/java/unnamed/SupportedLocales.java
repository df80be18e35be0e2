package unnamed;

import android.os.LocaleList;

/**
 * The locales the app's locale config declares; EMPTY when it declares none or cannot be read.
 */
public final class SupportedLocales {
    public static final SupportedLocales EMPTY = new SupportedLocales(LocaleList.getEmptyLocaleList());

    public final LocaleList locales;

    private SupportedLocales(LocaleList locales) {
        this.locales = locales;
    }

    /**
     * A null list counts as none.
     */
    public static SupportedLocales wrap(LocaleList locales) {
        return locales == null || locales.isEmpty() ? EMPTY : new SupportedLocales(locales);
    }
}
