package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Reads string resources of another app (the system settings) by name: the accessibility service
 * binds the package whose window it walks (pkg, and the window's class) and looks labels up there.
 */
public class ResourceLookup {
    public String pkg;
    public String className;
    public Resources res;

    /** The resources of the activity className of pkg; throws when the package is not installed. */
    public static Resources loadResources(Context context, String pkg, String className)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getResourcesForActivity(new ComponentName(pkg, className));
    }

    /** Binds the resources of pkg; false (and the earlier binding kept) when it is not installed. */
    public boolean bindPackage(Context context, String pkg) {
        try {
            res = context.getPackageManager().getResourcesForApplication(pkg);
            this.pkg = pkg;
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean hasResources() {
        return res != null;
    }

    /** The string named name in the bound package, or null. */
    public String lookupString(String name) {
        int id = getIdentifier(null, name);
        return id == 0 ? null : res.getString(id);
    }

    /** The id of the string named str in the bound package, 0 when there is none. */
    public int getIdentifier(Context context, String str) {
        return res == null ? 0 : res.getIdentifier(str, "string", pkg);
    }

    /** getIdentifier; with z, a name the bound package lacks is looked up in context's own package. */
    public int getIdentifierWithFallback(Context context, String str, boolean z) {
        int id = getIdentifier(context, str);
        if (id == 0 && z) {
            id = context.getResources().getIdentifier(str, "string", context.getPackageName());
        }
        return id;
    }
}
