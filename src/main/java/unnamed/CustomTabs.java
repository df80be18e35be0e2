package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Opens a web page: from a window in a Custom Tab coloured like the window's toolbar, otherwise (or
 * when that fails) in the browser; when nothing can open it, a dialog says so. This is
 * CrashlyticsHelper.openCustomTab, whose class stays out of the build; the Custom Tab intent carries
 * the extras the Custom Tabs protocol reads (its library is not among the app's libraries).
 */
public final class CustomTabs {
    private CustomTabs() {
    }

    public static boolean openCustomTab(Context context, Uri uri) {
        // Custom Tabs are tried only from an Activity. Any exception there falls through to a
        // plain VIEW intent.
        if (context instanceof Activity) {
            try {
                Integer color = null;
                int toolbarColor = ThemeAttrUtils.getThemeInt(context, 2130968924, 0);
                // A theme value of 0 means unset. Otherwise the alpha is forced to opaque, so
                // 0x336699 becomes 0xFF336699.
                Integer toolbarColorInt = toolbarColor != 0 ? toolbarColor | 0xFF000000 : null;
                int secondaryColor = ThemeAttrUtils.getThemeInt(context, 2130968926, 0);
                if (secondaryColor != 0) {
                    color = secondaryColor;
                }

                Intent intent = new Intent("android.intent.action.VIEW");
                // The session extra (no session) is what makes the browser open a Custom Tab.
                Bundle session = new Bundle();
                session.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(session);
                if (toolbarColorInt != null) {
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColorInt);
                }
                if (color != null) {
                    intent.putExtra("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", color);
                }
                int scheme = ThemeAttrUtils.getThemeBoolean(2130969379, context, true) ? 1 : 2;
                intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", scheme);
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);

                String customTabsPackageName = getCustomTabsPackage(context);
                // With no Custom Tabs package found, the system picks the handler.
                if (!TextUtils.isEmpty(customTabsPackageName)) {
                    intent.setPackage(customTabsPackageName);
                }
                intent.setData(uri);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
            }
        }

        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            // The fallback may run from a non-Activity context, so the intent carries flags set
            // for that.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e2) {
            // Reached only when no activity can open the URI. A window shows a dialog and the
            // method returns false.
            if (context instanceof FragmentActivity) {
                InfoDialogFragment.show((FragmentActivity) context, context.getString(2131886231),
                        context.getString(2131886267));
            }
            return false;
        }
    }

    /**
     * The browser that opens Custom Tabs: the default browser when it offers the Custom Tabs
     * service, else the first browser that does, else null.
     */
    public static String getCustomTabsPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent browse = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo defaultInfo = pm.resolveActivity(browse, 0);
        String defaultPackage = defaultInfo != null ? defaultInfo.activityInfo.packageName : null;
        String first = null;
        List<ResolveInfo> browsers = pm.queryIntentActivities(browse, 0);
        for (ResolveInfo info : browsers) {
            Intent service = new Intent("android.support.customtabs.action.CustomTabsService");
            service.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(service, 0) != null) {
                if (info.activityInfo.packageName.equals(defaultPackage)) {
                    return defaultPackage;
                }
                if (first == null) {
                    first = info.activityInfo.packageName;
                }
            }
        }
        return first;
    }
}
