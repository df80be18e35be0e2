/*
 * Asks the package manager for activities in this one package that answer a home-screen launch
 * intent, and reports whether any match.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Whether a package has a home-screen activity (ACTION_MAIN with CATEGORY_HOME).
 */
public final class HomeAppCheck {
    private HomeAppCheck() {
    }

    public static boolean isHomeApp(PackageManager pm, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setPackage(packageName);
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        // A null result and an empty list both mean the package has no home activity.
        return list != null && !list.isEmpty();
    }
}
