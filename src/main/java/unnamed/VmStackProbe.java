/*
 * Creates a shared WidgetRefresher(18) at class load. getStackClassName returns a caller class
 * name from VMStack.getStackClass2, or null when that lookup throws.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class VmStackProbe extends PlatformProvider {

    public static final WidgetRefresher refresher;

    static {
        // Any Throwable from the reflection or the stack lookup is swallowed, so class
        // initialization still reaches the refresher assignment.
        try {
            Class.forName("dalvik.system.VMStack").getMethod("getStackClass2", new Class[0]);
            String caller = getStackClassName();
            CrashlyticsHelper.class.getName().equals(caller);
        } catch (Throwable unused) {
        }
        String str = Build.FINGERPRINT;
        if (str != null) {
            "robolectric".equals(str);
        }
        refresher = new WidgetRefresher(18);
    }

    public static String getStackClassName() {
        try {
            return VMStack.getStackClass2().getName();
        } catch (Throwable unused) {
            return null;
        }
    }
}
