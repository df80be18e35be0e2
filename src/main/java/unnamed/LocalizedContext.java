/*
 * Builds a context whose resources use the locale held by LocaleStore, returning null whenever no
 * wrapper is made. On API levels above 24 it copies the base configuration, applies the override
 * and wraps a configuration context. On level 24 and below it updates the existing resources in
 * place instead.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocalizedContext extends ContextWrapper {
   public static LocalizedContext wrapWithLocale(Context context) {
      // The LocaleStore.class lock is held while reading the current override.
      synchronized (LocaleStore.class) {
         LocaleStore settings = LocaleStore.instance;
         if (settings != null) {
            Resources resources = context.getResources();
            if (resources == null) {
               return null;
            }

            // Works on a copy so the resources' own configuration stays unchanged on the wrapper
            // path.
            Configuration configuration = new Configuration(resources.getConfiguration());
            LocaleList localeList = configuration.getLocales();
            // An empty locale list or a null first entry leaves the context as it is.
            if (!localeList.isEmpty() && localeList.get(0) != null) {
               Locale locale = (Locale) settings.target;
               if (Build.VERSION.SDK_INT > 24) {
                  // Without an explicit target the current locale is used, and no wrapper is made
                  // when the configuration has no locale or already matches it.
                  if (locale == null) {
                     locale = LocaleStore.getCurrentLocale();
                     Locale configLocale = LocaleStore.localeFromConfiguration(configuration);
                     if (configLocale == null || LocaleStore.localeMatches(LocaleStore.toLocaleTag(configLocale), LocaleStore.toLocaleTag(locale))) {
                        return null;
                     }
                  }

                  LocaleStore.applyLocale(configuration, locale);
                  return new LocalizedContext(context.createConfigurationContext(configuration));
               }

               // Older levels change the given resources directly and still return null, as no
               // wrapper is made.
               if (locale != null) {
                  LocaleStore.applyLocale(configuration, locale);
                  resources.updateConfiguration(configuration, resources.getDisplayMetrics());
               }

               return null;
            }

            return null;
         }
      }

      return null;
   }

   public LocalizedContext(Context context) {
      super(context);
   }
}
