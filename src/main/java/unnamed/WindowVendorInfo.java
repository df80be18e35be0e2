/*
 * Returns the window extensions vendor API level. It returns 0 when the extensions class is
 * missing at runtime, when the call is unsupported, or when a NullPointerException is thrown along
 * the way. The static block runs ensureInitialized on this class's reference once when the class
 * loads.
 */
package unnamed;

import androidx.window.extensions.WindowExtensionsProvider;

public abstract class WindowVendorInfo {
    static {
        ClassRefs.of(WindowVendorInfo.class).ensureInitialized();
    }

    public static int fetchVendorApiLevel() {
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError | UnsupportedOperationException | NullPointerException unused) {
            return 0;
        }
    }
}
