package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import com.lorsaza.gphone.app2sd.wnd.AboutWnd;

/**
 * Opens the about window (AboutWnd) on a page type: 0 about, 1 description, 2 what's new, 4 app
 * manager, 5 move apps, 6 hide apps, 7 freeze apps, 8 archive apps, 9 free and pro, 10 licences,
 * 11 to 13 FAQ entries, 50 a package that cannot move.
 */
public final class AboutPolicy {
    /**
     * The page type extra AboutWnd reads (PageTypeInitializer).
     */
    public static final String EXTRA_PAGE_TYPE = AboutWnd.class.getName() + ".pt";

    private AboutPolicy() {
    }

    /**
     * The intent for the page; from a window it also names that window (AboutWnd.EXTRA_KEY).
     */
    public static Intent createAboutIntent(Context context, int pageType) {
        Intent intent = new Intent(context, AboutWnd.class);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        if (context instanceof Activity) {
            intent.putExtra(AboutWnd.EXTRA_KEY, ((Activity) context).getComponentName());
        }
        return intent;
    }

    /**
     * Opens the page for a result under requestCode.
     */
    public static void startAboutActivity(Activity activity, int pageType, int requestCode) {
        activity.startActivityForResult(createAboutIntent(activity, pageType), requestCode);
    }

    public static void show(Activity activity, int pageType, int requestCode) {
        startAboutActivity(activity, pageType, requestCode);
    }

    /**
     * Opens page 50 (a package that cannot move) for one package: its notice flags ("naf"), label
     * ("naan"), package name ("napn") and the "sb" flag AboutWnd hands to the page, for a result
     * under requestCode, from the fragment when one is given.
     */
    public static void startAboutWnd(Activity activity, Fragment fragment, boolean sb, int flags,
                                     String label, String pkgName, int requestCode) {
        Intent intent = createAboutIntent(activity, 50);
        intent.putExtra("sb", sb);
        intent.putExtra("naf", flags);
        intent.putExtra("napn", pkgName);
        intent.putExtra("naan", label);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The asset folder of the pages in the user's language (the older about window's getAboutUrl):
     * the languages with translated pages have their own folder, Hebrew "iw" under either code,
     * Brazilian Portuguese "pt-rBR"; any other language reads the default pages.
     */
    public static String localeAssetUrl(Context context) {
        String prefix = "file:///android_asset/";
        final Locale locale = context.getResources().getConfiguration().locale;
        final String lang = locale.getLanguage();
        final String country = locale.getCountry();
        if (lang.equalsIgnoreCase("ru") || lang.equalsIgnoreCase("es")
                || lang.equalsIgnoreCase("vi") || lang.equalsIgnoreCase("zh")
                || lang.equalsIgnoreCase("ja") || lang.equalsIgnoreCase("it")
                || lang.equalsIgnoreCase("bg") || lang.equalsIgnoreCase("nl")
                || lang.equalsIgnoreCase("ko") || lang.equalsIgnoreCase("fr")
                || lang.equalsIgnoreCase("ar") || lang.equalsIgnoreCase("da")
                || lang.equalsIgnoreCase("de") || lang.equalsIgnoreCase("fi")
                || lang.equalsIgnoreCase("tr") || lang.equalsIgnoreCase("ro")
                || lang.equalsIgnoreCase("sv") || lang.equalsIgnoreCase("el")
                || lang.equalsIgnoreCase("mk") || lang.equalsIgnoreCase("hr")
                || lang.equalsIgnoreCase("hu") || lang.equalsIgnoreCase("sk")
                || lang.equalsIgnoreCase("hi")) {
            prefix += lang.toLowerCase() + "/";
        } else if (lang.equalsIgnoreCase("iw") || lang.equalsIgnoreCase("he")) {
            prefix += "iw/";
        } else if (lang.equalsIgnoreCase("pt") && country.equalsIgnoreCase("BR")) {
            prefix += "pt-rBR/";
        }
        return prefix;
    }
}
