package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

/**
 * Tells whether an app component is enabled.
 */
public final class ComponentChecker {
    private ComponentChecker() {
    }

    /**
     * The state set at run time, or, when none was set, the one the manifest declares; false when
     * the component is unknown.
     */
    public static boolean isComponentEnabled(Context context, ComponentName component) {
        PackageManager pm = context.getPackageManager();
        int state = pm.getComponentEnabledSetting(component);
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return true;
        }
        if (state != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            return false;
        }
        try {
            ComponentInfo info = pm.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS);
            return info.isEnabled();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
